/*
 * Parses a Bluetooth LE scan record into a list of type-tagged fields and exposes the major and
 * minor version, flags and CRC taken from them. parseAdvertisement first resets every derived
 * field to -1 or null. It parses bytes only when the advertised service UUIDs include the "A7FE"
 * marker and the record has at least two bytes; it then walks the bytes from offset 2 and keeps
 * each valid field of a known type. updateFromVersion can then fill a major version still at or
 * below zero, and the CRC, from a name of the form "major.hex". isComplete reports whether both
 * major version and CRC were found.
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class AdvertisementPeripheral extends UUPeripheral {
   public ArrayList<TlvField> records;
   public long majorVersion;
   public long crc;
   public int flags;
   public int minorVersion;

   public final boolean hasFlag(int mask) {
      return FlagUtils.hasFlag(this.flags, mask);
   }

   @Override
   public final void parseAdvertisement(byte[] scanRecord) {
      // -1 is the "not found" sentinel, and isComplete depends on majorVersion and crc staying at
      // -1 until something sets them.
      this.majorVersion = -1L;
      this.crc = -1L;
      this.flags = -1;
      this.minorVersion = -1;
      this.records = null;
      // With no marker, or with fewer than two bytes, records stays null and the numeric fields
      // stay at -1.
      if (!this.hasMarker()) {
         this.getIdentifier();
         this.getName();
      } else if (scanRecord.length < 2) {
         this.getIdentifier();
         this.getName();
      } else {
         ByteUtils.readUnsigned(1, scanRecord, 0);
         ArrayList<TlvField> records = new ArrayList<>();

         // Parsing starts at offset 2, so the first two bytes never become records.
         int i = 2;
         while (scanRecord.length - i > 0) {
            // The mask makes bytes 0x80 to 0xFF look up as 128 to 255 instead of negative values.
            RecordType type = RecordType.fromValue(scanRecord[i] & 255);
            TlvField field = null;
            if (type != null) {
               // Any type that fromValue does not know, or that the switch does not map, leaves
               // field null, and the loop then advances by a single byte.
               switch(a0$a.$SwitchMap$com$utc$fs$trframework$l[type.ordinal()]) {
               case 1:
                  field = new VersionField();
                  break;
               case 2:
                  field = new SecondaryRecordField();
                  break;
               case 3:
                  field = new TertiaryRecordField();
               }
            }

            if (field != null) {
               field.valid = false;
               // j counts the bytes this record consumes: the type byte plus the field's fixed
               // length.
               int start = i;
               int j = 0;
               // skip the record type byte
               if (scanRecord.length - i >= 1) {
                  start = i + 1;
                  j = 1;
               }

               // A record cut short keeps valid false and advances i by the type byte only, so the
               // next pass reads the first truncated byte as a type. Example: length 10, i 8,
               // field length 4 leaves 1 byte after start 9, so i becomes 9.
               if (scanRecord.length - start >= field.length) {
                  byte[] value = field.data = new byte[field.length];
                  System.arraycopy(scanRecord, start, value, 0, value.length);
                  j += field.length;
                  // valid comes from the field's own parse of the copied bytes, and only valid
                  // fields are kept.
                  field.valid = field.parse();
               }

               // Example: a type byte at i 2 with a field length of 4 copies bytes 3 to 6 and
               // moves i to 7.
               i += j;
               if (field.valid) {
                  records.add(field);
               }
               continue;
            }

            i++;
         }

         this.records = records;
         // If several valid VersionFields exist, the last one wins; crc is never set here, only in
         // updateFromVersion.
         for (TlvField tr : records) {
            if (tr.valid && tr instanceof VersionField) {
               VersionField v = (VersionField)tr;
               this.majorVersion = v.majorVersion;
               this.flags = v.flags;
               this.minorVersion = v.minorVersion;
            }
         }
      }

   }

   @Override
   public final void updateFromVersion() {
      super.updateFromVersion();

      // Any exception here is swallowed, leaving the fields as they were.
      try {
         String versionString = this.getName();
         if (versionString != null && versionString.length() > 0) {
            String[] parts = versionString.split("\\.");
            // The name must split on dots into exactly two parts, e.g. "12.0A1B2C3D" gives "12"
            // and "0A1B2C3D".
            if (parts.length == 2) {
               // A non-numeric first part leaves ver at 0, so majorVersion becomes 0 rather than
               // -1, and isComplete then treats it as found.
               if (this.majorVersion <= 0L) {
                  int ver = 0;

                  try {
                     ver = Integer.parseInt(parts[0], 10);
                  } catch (Exception e) {
                  }

                  this.majorVersion = (long)ver;
                  this.getIdentifier();
               }

               byte[] crcBytes = ByteUtils2.hexToBytes(parts[1]);
               // The hex part needs at least four bytes (eight digits); the first four are read as
               // an unsigned 32-bit CRC.
               if (crcBytes != null && crcBytes.length >= 4) {
                  this.crc = ByteUtils.readUInt32(crcBytes, 0);
               }
            }
         }
      } catch (Exception e) {
      }

   }

   public final boolean isComplete() {
      return this.majorVersion != -1L && this.crc != -1L;
   }

   /**
    * True when any service UUID string equals "A7FE" ignoring case; a null list gives false.
    */
   public final boolean hasMarker() {
      ArrayList<String> tags = this.serviceUuids;
      if (tags != null) {
         Iterator<String> iterator = tags.iterator();

         while(iterator.hasNext()) {
            String tag = iterator.next();
            if (tag.equalsIgnoreCase("A7FE")) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final String toString() {
      try {
         // The CRC prints as lowercase hex, so an unset -1 shows as ffffffffffffffff.
         return String.format(Locale.US, "%s, %s, %d, %s, %d, %x", this.getIdentifier(), this.getName(), Integer.valueOf(this.rssi), AddressFormatter.format(this.address), Long.valueOf(this.majorVersion), Long.valueOf(this.crc));
      } catch (Exception e) {
         return super.toString();
      }
   }

   public AdvertisementPeripheral() {
   }

   public AdvertisementPeripheral(BluetoothDevice device, int rssi, byte[] scanRecord) {
      super(device, rssi, scanRecord);
   }
}
