/*
 * Turns each scan result into an AdvertisementPeripheral for the peripheral factory interface.
 * encode never returns a matrix: it parses the character-set, error-correction and layer hints,
 * any of which can throw on a bad value, and then always throws IllegalArgumentException. contents
 * and format are never read, and a null hints map fails on its first lookup.
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothDevice;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.util.Map;

public final class BluetoothPeripheralFactory implements PeripheralFactory {
   @Override
   public final UUPeripheral createPeripheral(BluetoothDevice device, int rssi, byte[] scanRecord) {
      return new AdvertisementPeripheral(device, rssi, scanRecord);
   }

   public final BitMatrix encode(String contents, BarcodeFormat format, Map hints) {
      BarcodeFormat expectedFormat = BarcodeFormat.QR_CODE;
      EncodeHintType characterSetHint = EncodeHintType.CHARACTER_SET;
      if (hints.containsKey(characterSetHint)) {
         // Charset.forName throws for an unknown or illegal name, so a bad hint fails here before
         // the final throw.
         Charset.forName(hints.get(characterSetHint).toString());
      }

      EncodeHintType numberHint = EncodeHintType.ERROR_CORRECTION;
      if (hints.containsKey(numberHint)) {
         // A non-numeric value throws NumberFormatException here.
         Integer.parseInt(hints.get(numberHint).toString());
      }

      numberHint = EncodeHintType.AZTEC_LAYERS;
      if (hints.containsKey(numberHint)) {
         Integer.parseInt(hints.get(numberHint).toString());
      }

      throw new IllegalArgumentException("Can only encode AZTEC, but got ".concat(String.valueOf(expectedFormat)));
   }
}
