package com.quadarix.mapssdk;

import com.quadarix.mapssdk.errors.QuadaRixException;

/**
 * QuadaRix
 * Static utility methods pertaining to method or constructor arguments or state.
 *
 */

final class Preconditions
{

    /**
     * Returns the condition so it can be used inline. It throws only in developer mode; otherwise
     * false is passed back to the caller.
     */
    public static boolean checkArgument( boolean mustBeTrue, Object errorMessage )
    {
        //If a bool is expected to ALWAYS be true, this flow indicates a severe error and SDK is broken
        //Note that we are only crashing in development builds
        if(dbglog.isDeveloperMode() && !mustBeTrue) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }

        return mustBeTrue;
    }

    public static void checkOnLocationServiceThread()
    {
        if ( dbglog.isDeveloperMode() && !TaskRunner.isOnLocationServiceThread() )
        {
            throw new IllegalStateException( "Not on the SDK Location Service thread: " + ThreadUtils.getCurrentThreadName() );
        }
    }

    /**
     * In developer mode, throws QuadaRixException instead of returning false.
     */
    public static boolean isSdkInitialized()
    {
        if ( QuadaRix.instance == null || !QuadaRix.isStarted())
        {
            //SDK is not ready
            //Note that we are only crashing in development builds
            if(dbglog.isDeveloperMode()) {
                throw new QuadaRixException(dbglog.GENERAL_TAG + " -  QuadaRix SDK hasn't been initialized");
            }
            return false;
        }

        //SDK is ready
        return true;
    }

    public static void checkMainThread()
    {
        if ( dbglog.isDeveloperMode() && !TaskRunner.isOnMainThread() )
        {
            throw new IllegalStateException( "Not on the main thread" );
        }
    }

    /**
     * Independent of developer mode. When the SDK is not started, the listener is called
     * synchronously before returning false, so it must be non-null in that case.
     */
    public static boolean checkInitialized( Preconditions.OnExceptionListener listener )
    {
        if ( QuadaRix.instance == null || !QuadaRix.isStarted())
        {
            listener.onException();
            return false;
        }
        return true;
    }

    public interface OnExceptionListener
    {
        void onException();
    }

}
