/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** Features of the lock server that a framework may use. */
public enum TRFeature {
    TRFeatureSingleStepOperations, TRFeatureEventBatchUpload
}
