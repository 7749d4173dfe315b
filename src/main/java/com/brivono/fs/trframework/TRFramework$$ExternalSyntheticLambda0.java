/*
 * Captures one TRFramework reference, given at construction, in its final field f$0.
 */
package com.brivono.fs.trframework;

public final class TRFramework$$ExternalSyntheticLambda0 {
    public final TRFramework f$0;

    public TRFramework$$ExternalSyntheticLambda0(TRFramework tRFramework) {
        this.f$0 = tRFramework;
    }
}
