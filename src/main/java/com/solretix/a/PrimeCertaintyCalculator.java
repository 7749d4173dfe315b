/*
 * Wraps either a KeyFactorySpi$ECMQV, whose output it doubles by running it twice with two
 * parameter sets, or a zzg scope that zza writes a named value into. getInstance(...) must store
 * the parameters before the three-argument configure runs.
 */
package com.solretix.a;

import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzbf;
import com.google.android.gms.internal.measurement.zzg;

import java.io.Serializable;

public final class PrimeCertaintyCalculator implements KeyFactorySpi$ECMQV, zzbf {
    // Either the wrapped KeyFactorySpi$ECMQV or a zzg scope, depending on the constructor used.
    public final Object Cardinal;
    // Either the PSSSignatureSpi$SHA512withRSA parameters or a variable name, depending on the constructor used.
    public Serializable configure;

    /**
     * Stores value in the scope under the constructor's name and returns that same scope.
     */
    @Override // com.google.android.gms.internal.measurement.zzbf
    public final zzg zza(zzap value) {
        ((zzg) this.Cardinal).zze((String) this.configure, value);
        return (zzg) this.Cardinal;
    }

    @Override // com.solretix.a.KeyFactorySpi$ECMQV
    public final int configure() {
        // Twice the wrapped size, since the two wrapped outputs are written back to back; e.g. 16
        // gives 32.
        return ((KeyFactorySpi$ECMQV) this.Cardinal).configure() << 1;
    }

    @Override // com.solretix.a.KeyFactorySpi$ECMQV
    public final void configure(KeyAgreementSpi$ECKAEGwithSHA512KDF keyAgreementSpi$ECKAEGwithSHA512KDF, byte[] bArr, int i) {
        // Needs getInstance(...) first: otherwise configure is not a PSSSignatureSpi$SHA512withRSA
        // and the cast below throws ClassCastException.
        PSSSignatureSpi$SHA3_512withRSA pSSSignatureSpi$SHA3_512withRSA = (PSSSignatureSpi$SHA3_512withRSA) keyAgreementSpi$ECKAEGwithSHA512KDF;
        ((KeyFactorySpi$ECMQV) this.Cardinal).getInstance(((PSSSignatureSpi$SHA512withRSA) this.configure).cca_continue);
        ((KeyFactorySpi$ECMQV) this.Cardinal).configure(pSSSignatureSpi$SHA3_512withRSA.init, bArr, i);
        ((KeyFactorySpi$ECMQV) this.Cardinal).getInstance(((PSSSignatureSpi$SHA512withRSA) this.configure).getInstance);
        // With i = 0 and a wrapped size of 16, the init output fills bArr[0..15] and this one
        // bArr[16..31].
        KeyFactorySpi$ECMQV keyFactorySpi$ECMQV = (KeyFactorySpi$ECMQV) this.Cardinal;
        keyFactorySpi$ECMQV.configure(pSSSignatureSpi$SHA3_512withRSA.getInstance, bArr, keyFactorySpi$ECMQV.configure() + i);
    }

    @Override // com.solretix.a.KeyFactorySpi$ECMQV
    public final void getInstance(KeyAgreementSpi$ECKAEGwithSHA512KDF keyAgreementSpi$ECKAEGwithSHA512KDF) {
        this.configure = (PSSSignatureSpi$SHA512withRSA) keyAgreementSpi$ECKAEGwithSHA512KDF;
    }

    public PrimeCertaintyCalculator(KeyFactorySpi$ECMQV keyFactorySpi$ECMQV) {
        this.Cardinal = keyFactorySpi$ECMQV;
    }

    public PrimeCertaintyCalculator(zzg scope, String str) {
        this.Cardinal = scope;
        this.configure = str;
    }
}
