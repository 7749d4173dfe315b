// Stand-in for the Facebook SDK (see AccessToken): the one test account its login signs in.
package com.facebook;

final class LoginButtonAccount {
    static final String NAME = "Test Facebook User";
    static final String EMAIL = "facebook.user@example.com";

    private LoginButtonAccount() {
    }
}
