// Stand-in for the Facebook SDK (see AccessToken): a request's answer, which the app does not read.
package com.facebook;

public final class GraphResponse {
}
