// Stand-in for the Facebook SDK (see com.facebook.AccessToken): login answers at once, so no activity result is awaited.
package com.facebook.internal;

import android.content.Intent;

public final class CallbackManagerImpl {
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
