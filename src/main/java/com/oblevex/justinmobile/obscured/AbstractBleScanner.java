/*
 * Checks that Bluetooth and location access allow scanning, filters each reported advertisement
 * into a per-address result list, and ends the scan with a single chosen result. The constructor
 * throws before a scanner exists if the adapter, location provider or location permission is
 * missing. onDeviceFound parses the advertisement, applies the service UUID, manufacturer data and
 * pathloss filters, and posts accepted results to the main looper. scanTick polls deviceList every
 * 500 ms on handler and calls finishScan once a result is within threshold, after a wait when only
 * weaker ones exist, or at maxTicks. The shared scanning flag gates every step, and stopScan is
 * where it is cleared.
 */
package com.oblevex.justinmobile.obscured;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.util.SparseArray;

import com.oblevex.justinmobile.obscured.BleConstants;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

abstract class AbstractBleScanner {

    public final BleLogger logger = LoggerFactory.create(AbstractBleScanner.class);

    public BluetoothAdapter bluetoothAdapter;
    /**
     * Receives the chosen result, or null when none qualified; while it is null, finishing a scan
     * only stops it.
     */
    public DeviceScanner.ScanCallback scanCallback;

    /**
     * Accepted results for the current scan, at most one per address; onDeviceFound adds to it
     * only from Runnables posted to the main looper.
     */
    public ScanResultList deviceList;

    /**
     * Read by onDeviceFound, its posted Runnables and scanTick; after stopScan clears it, queued
     * Runnables and ticks return without touching deviceList.
     */
    public final AtomicBoolean scanning = new AtomicBoolean();

    public final Context context ;

    /**
     * Runs scanTick; it must be set before a tick that reschedules itself, because scanTick calls
     * postDelayed on it without a null check.
     */
    public Handler handler;

    /**
     * Incremented once for each tick that finds nothing within the threshold, and compared against
     * pathlossWaitTicks and maxTicks.
     */
    public int elapsedTicks;
    /**
     * Tick count after which scanTick discards the results and reports none; at 500 ms per tick, a
     * value of 20 means 10 seconds.
     */
    public float maxTicks;

    /**
     * Ticks to wait before accepting a result over the threshold: 10 ticks of 500 ms is the 5000
     * ms quoted in scanTick's log line.
     */
    public float pathlossWaitTicks = 10.0F;


    /**
     * Fails with a JustinException in a fixed order: no adapter, adapter disabled, GPS provider
     * off where checked, then missing location permission.
     */
    public AbstractBleScanner(Context context, BluetoothManager bluetoothmanager)
            throws JustinException
    {
        this.context = context;

        bluetoothAdapter = bluetoothmanager.getAdapter();
        if (bluetoothAdapter == null)
        {
            throw new JustinException(403);
        }
        else if (!bluetoothAdapter.isEnabled())
        {
            throw new JustinException(405);
        }
        else
        {
            // GPS is only required when the app targets Marshmallow or later and the device runs
            // below Android 12 (S); from S on, this check is skipped.
            boolean hasGPSFEATURE = PermissionChecks.targetsMarshmallowOrLater(context) &&
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.S;

            if (hasGPSFEATURE)
            {
                LocationManager locationManager = (LocationManager) context.getSystemService("location");
                boolean isGpsEnabled;
                // A missing LocationManager, or an exception from the provider query, counts as
                // GPS being off.
                if (locationManager != null)
                {
                    try
                    {
                        isGpsEnabled = locationManager.isProviderEnabled("gps");
                    }
                    catch (Exception e)
                    {
                        isGpsEnabled = false;
                    }
                }
                else
                {
                    isGpsEnabled = false;
                }

                if (!isGpsEnabled)
                {
                    // The exception code for GPS being off depends on whether the device runs
                    // Android Q or later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    {
                        throw new JustinException(505);
                    }
                    else
                    {
                        throw new JustinException(502);
                    }
                }
            }
            // checkLocationPermission returns the exception to throw instead of throwing it, and
            // null means the permission check passed.
            if (PermissionChecks.targetsMarshmallowOrLater(this.context))
            {
                JustinException justinException = PermissionChecks.checkLocationPermission(this.context);
                if (justinException != null)
                {
                    throw justinException;
                }
            }

            // Leaves an empty list so that scanTick and stopScan can dereference deviceList
            // without null checks.
            if (deviceList == null) {
                deviceList = new ScanResultList();
            } else {
                deviceList.clear();
            }
        }
    }

    public abstract void onScanFinished();

    /**
     * Readings with a non-negative RSSI, and calls made after the scan stopped, are dropped before
     * any parsing.
     */
    public final void onDeviceFound(final int rssi, final BluetoothDevice bluetoothDevice, final byte[] scan_record)
    {
        if (scanning.get() && rssi < 0)
        {
            logger.scanning(String.format(Locale.US, "New Device: %s @ %d %s", bluetoothDevice.getName(), rssi, bluetoothDevice.getAddress()));

            // split the scan record into its length-type-value fields
            SparseArray<AdvertisingField> advertisingFields = new SparseArray<>();
            int offset = 0;
            while (offset < scan_record.length)
            {
                int typeOffset = offset + 1;
                int length = scan_record[offset] & 0xff;
                // Each field is a length byte that counts the type byte plus the data, then the
                // type, then length-1 data bytes; a zero length or zero type ends the loop, which
                // covers the zero padding at the end of a record.
                if (length < 1 || typeOffset >= scan_record.length)
                {
                    break;
                }
                int type = scan_record[typeOffset] & 0xff;
                if (type < 1)
                {
                    break;
                }
                // For the bytes 02 0A F4, the length is 2 at offset 0, the type 10 is at offset 1,
                // the data is {F4}, and the next field starts at offset 3. A repeated type
                // overwrites the earlier field, and a length running past the record gives data
                // zero-filled by copyOfRange.
                offset = length + typeOffset;
                byte[] fieldData = Arrays.copyOfRange(scan_record, typeOffset + 1, offset);
                advertisingFields.put(type, new AdvertisingField(type, fieldData));
            }

            // field 10: TX power level
            int txPower;
            if (advertisingFields.get(10) != null) {
                AdvertisingField txPowerField = advertisingFields.get(10);
                if (txPowerField.type != 10) {
                    throw new IllegalArgumentException();
                }
                // The first data byte is read as a signed dBm value; a missing or empty field
                // falls back to -8.
                txPower = txPowerField.data.length > 0 ? txPowerField.data[0] : -8;
            } else {
                txPower = -8;
            }
            // Pathloss grows as the signal weakens: txPower -8 and rssi -60 give 52, which exceeds
            // the limit of 50 applied further down to near phone-key devices.
            final int pathloss = txPower - rssi;

            boolean isValidPacket = false;

            boolean isPhoneKeyDevice = false;
            AdvertisementData advertisementData = null;
            // field 7: complete list of 128-bit service UUIDs
            if (advertisingFields.get(7) != null)
            {
                AdvertisingField uuidField = advertisingFields.get(7);
                byte[] uuid;
                if (uuidField.type != 7) {
                    uuid = null;
                } else {
                    // The advertisement carries the UUID least-significant byte first, so it is
                    // reversed before being compared with SERVICE_UUID.
                    uuid = Arrays.copyOf(uuidField.data, uuidField.data.length);
                    ByteArrays.reverse(uuid);
                }
                if (Arrays.equals(BleConstants.SERVICE_UUID, uuid))
                {
                    isValidPacket = true;
                }
            }

            // field 255: manufacturer specific data
            if (advertisingFields.get(255) != null)
            {
                AdvertisingField manufacturerField = advertisingFields.get(255);
                if ((manufacturerField.type & 0xff) == 255) {
                    byte[] manufacturerData = Arrays.copyOf(manufacturerField.data, manufacturerField.data.length);
                    try {
                        // An unparsable manufacturer payload leaves advertisementData null, so the
                        // device cannot count as a phone-key device.
                        advertisementData = new AdvertisementData(manufacturerData);
                    } catch (IllegalArgumentException e) {
                        // not a parsable advertisement
                    }
                }

                // At least five bytes are required because data[4] holds the flag bits read below
                // and in the posted Runnable.
                isPhoneKeyDevice = advertisementData != null && advertisementData.data.length > 4
                        && advertisementData.data[0] == (byte) 0x99 && advertisementData.data[1] == 1;
            }

            Proximity.Zone zone = Proximity.Zone.NEAR;
            if (isPhoneKeyDevice)
            {
                // bit 0 of the flags byte asks for a remote connection
                if ((advertisementData.data[4] >> 0 & 1) == 1) {
                    zone = Proximity.Zone.REMOTE;
                }
            }

            // near phone-key devices that are not JustIN devices must be within the pathloss threshold
            if (isValidPacket || !isPhoneKeyDevice || zone != Proximity.Zone.NEAR || pathloss <= 50)
            {
                // Only devices matching the service UUID or the phone-key pattern produce a
                // result; everything else is ignored even when it passes the pathloss filter.
                if ((isValidPacket || isPhoneKeyDevice) && scanning.get()) {
                    final AdvertisementData finalAdvertisementData = advertisementData;

                    // Results are built and stored on the main looper, so deviceList is changed
                    // from one thread only.
                    final Handler loopHandler = new Handler(context.getMainLooper());
                    final BluetoothDevice finalBluetoothDevice = bluetoothDevice;
                    loopHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ScanResult scanResult = new ScanResult(finalBluetoothDevice, pathloss, finalAdvertisementData);
                            // Checked again because the scan may have stopped between posting this
                            // Runnable and running it.
                            if (scanning.get())
                            {
                                boolean isOk = true;
                                // Mobile-key advertisements are kept only if byte 2 is 1 or 2 and
                                // bit 1 of the flags byte in data[4] is set.
                                if (scanResult.isMobileKeyAdvertisement())
                                {
                                    byte[] advertisement = finalAdvertisementData.data;
                                    isOk = advertisement.length > 4
                                            && (advertisement[2] == 1 || advertisement[2] == 2) && (advertisement[4] >> 1 & 1) == 1;
                                }

                                if (isOk)
                                {
                                    boolean contains = false;
                                    // Duplicates are matched by address, so the first result for a
                                    // device is kept and its later pathloss readings are ignored.
                                    for(ScanResult item: deviceList.results)
                                    {
                                        if (item.getAddress().equals(scanResult.getAddress()))
                                        {
                                            contains = true;
                                            break;
                                        }
                                    }

                                    if (!contains)
                                    {
                                        deviceList.results.add(scanResult);
                                    }
                                    // Listeners are notified even when the result was a duplicate
                                    // and nothing was added.
                                    deviceList.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    public final Runnable scanTick = new Runnable()
    {
        @Override
        public void run()
        {
            if (!scanning.get()){
                return;
            }

            boolean foundUnderThreshold = false;

            for(int i=0;i<deviceList.getCount();++i)
            {
                int currentRSSI = deviceList.get(i).rssi;
                // Each stored rssi value is compared with 50, the same bound as the pathloss
                // filter, and any one at or under it ends the scan on this tick.
                if (currentRSSI <= 50.0)
                {
                    String fromLocale = String.format(Locale.US, "FOUND UNDER THRESHOLD: %d Address: %s", currentRSSI, deviceList.get(i).getAddress());
                    logger.scanning(fromLocale);
                    foundUnderThreshold = true;
                }
                else
                {
                    String logMessage = String.format(Locale.US, "FOUND OVER THRESHOLD: %d Address: %s", currentRSSI, deviceList.get(i).getAddress());
                    logger.scanning(logMessage);
                }
            }

            if (foundUnderThreshold)
            {
                finishScan();
            }
            else
            {
                elapsedTicks++;
                // With pathlossWaitTicks at 10, the tick on which elapsedTicks reaches 10 accepts
                // the best over-threshold result, provided at least one exists.
                if (elapsedTicks >= pathlossWaitTicks && deviceList.getCount()>0)
                {
                    logger.scanning(String.format(Locale.US, "FOUND peripherals OVER pathloss and connecting to the highest after %dms", 5000));
                    finishScan();
                }
                else
                {
                    if (elapsedTicks >= maxTicks)
                    {
                        // Clearing first makes finishScan report null, even when results arrived
                        // but pathlossWaitTicks had not yet been reached.
                        deviceList.clear();
                        finishScan();
                    }
                    else
                    {
                        handler.postDelayed(scanTick, 500L);
                    }
                }
            }
        }

        // Sorts ascending, so the lowest rssi value comes first. That result is captured before
        // stopScan, because stopScan clears deviceList, which means the callback runs with
        // scanning already false and the list empty.
        public final void finishScan()
        {
            if(scanCallback != null)
            {
                if(deviceList != null && deviceList.getCount() > 0)
                {
                    Comparator<ScanResult> comparator = new Comparator<ScanResult>()
                    {
                        @Override
                        public int compare(ScanResult lhs, ScanResult rhs)
                        {
                            return Integer.compare(lhs.rssi, rhs.rssi);
                        }
                    };
                    Collections.sort(deviceList.results, comparator);

                    ScanResult bestDevice = deviceList.get(0);
                    stopScan();
                    scanCallback.onScanResult(bestDevice);
                }
                else
                {
                    stopScan();
                    scanCallback.onScanResult(null);
                }
            }
            else
            {
                stopScan();
            }
        }
    };


    /**
     * Clearing scanning first makes queued result Runnables and ticks return early; onScanFinished
     * runs before the list is cleared and before pending ticks are removed.
     */
    public final void stopScan()
    {
        scanning.set(false);
        onScanFinished();

        deviceList.clear();
        if(handler != null)
        {
            handler.removeCallbacks(scanTick);
        }
    }
}
