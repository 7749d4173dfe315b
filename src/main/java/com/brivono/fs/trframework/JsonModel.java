package com.brivono.fs.trframework;

/**
 * The name most of the SDK's records give JsonConvertible; it is the same two-way JSON conversion.
 */
public interface JsonModel extends JsonConvertible {
}
