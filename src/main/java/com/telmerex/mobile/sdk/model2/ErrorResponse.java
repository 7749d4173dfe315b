/*
 * Pairs a StatusCode category with an ErrorDetail. The no-argument form stands for success, and
 * isOk checks only the category, never the detail's code.
 */
package com.telmerex.mobile.sdk.model2;

public
final class ErrorResponse {

    public enum StatusCode {

        OK,

        GENERAL_ERROR,
        CORE_ERROR,

        BACKEND_ERROR,
        BACKEND_REMOTE_ERROR,
        BACKEND_HTTP_ERROR,

        PLUGIN_ERROR;

    }

    public StatusCode code;
    public ErrorDetail detail;

    public ErrorResponse() {
        this.code = StatusCode.OK;
        this.detail = new ErrorDetail();
    }

    public ErrorResponse(StatusCode code, ErrorDetail detail) {
        this.code = code;
        this.detail = detail;

    }

    @Override
    public final String toString() {
        // The detail prints through ErrorDetail.toString, or as "null" when it is absent.
        return new StringBuilder().append("Sdk Status (code: ").append(this.code).append(", reason: ").append(this.detail).append(")").toString();
    }

    public final boolean isOk() {
        return this.code == StatusCode.OK;
    }

}
