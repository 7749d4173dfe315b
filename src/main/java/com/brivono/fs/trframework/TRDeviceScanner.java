/*
 * Runs Bluetooth discovery for one TRDiscoveryRequest at a time. requestDiscovery stores the
 * request, starts a repeating update timer and an active scan, and found peripherals are merged by
 * handlePeripheralFound into mDevices, keyed by serial number. On each timer tick the devices that
 * are in range and above mLowRSSI are collected. When that set has changed, they are sorted by
 * signal, expanded into one entry per matching cookie, offered to quick authentication and posted
 * to the delegate through TaskRunner. Scan restarts go through one named UUTimer, and a burst
 * limit turns a fifth start within 30 seconds into an error plus a delayed restart. Bluetooth and
 * app state listeners pause and resume the same timers.
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Keeps the list of devices discovered for the current TRDiscoveryRequest, reports them to the request's
 * delegate and starts quick authentication with devices that pass the quick auth checks.
 */
public final class TRDeviceScanner implements UUBluetoothScanner.Listener, BluetoothStateReceiver.BluetoothStateListener, TRAppLifecycleObserver.Listener
{

	/**
	 * Decides for each advertisement whether it is reported. Anything that is not an
	 * AdvertisementPeripheral, or that has no marker, is ignored for good. When mCookieRequired is
	 * set, the device also needs an auth cookie and a system code cookie. Beacon logging happens
	 * before the cookie checks, so rejected beacons can still be logged.
	 */
	public final class AuthorizingPeripheralFilter implements UUPeripheralFilter
	{
		@Override
		public final Result a(UUPeripheral uuPeripheral) {

			// Starts as IgnoreForever so that every early return below rejects the peripheral
			// permanently; only reaching the end switches it to Discover.
			Result discover = Result.IgnoreForever;
			if (uuPeripheral instanceof AdvertisementPeripheral) {
				AdvertisementPeripheral dkPeripheral = (AdvertisementPeripheral) uuPeripheral;

				// if the beacon format is invalid, fail
                if(!dkPeripheral.hasMarker()){
                    return discover;
                }

                // Log the beacon when beacon logging is enabled
                if (beaconLoggingEnabled) {
                    TRBeaconLoggingMode mode = beaconLoggingMode;
                    boolean shouldLog = false;

                    // Off skips logging even when beaconLoggingEnabled is true, All logs every
                    // advertisement, and First logs an identifier only while it is absent from
                    // loggedBeaconIds.
                    if (mode != TRBeaconLoggingMode.Off) {
                        if (mode == TRBeaconLoggingMode.All) {
                            shouldLog = true;
                        } else if (mode == TRBeaconLoggingMode.First) {
                            synchronized (loggedBeaconIds) {
                                if (!loggedBeaconIds.contains(dkPeripheral.getIdentifier())) {
                                    shouldLog = true;
                                }
                            }
                        }

                        if (shouldLog) {
                            synchronized (loggedBeaconIds) {
                                loggedBeaconIds.add(dkPeripheral.getIdentifier());
                            }

                            // Each record is stamped with the four beaconLogField values as its
                            // scan id, framework version, OS version and platform.
                            BeaconRecord beaconRecord = new BeaconRecord(dkPeripheral);
                            beaconRecord.scanId = beaconLogField1;
                            beaconRecord.frameworkVersion = beaconLogField2;
                            beaconRecord.osVersion = beaconLogField3;
                            beaconRecord.osPlatform = beaconLogField4;

                            ((SettingsStore) DatabaseHolder.instance).insert(BeaconRecord.class, beaconRecord);
                        }
                    }

                }

                // This runs even when cookies are not required, so the per-serial cache fills for
                // every marked beacon. It also uses the advertised crc, before any partial-beacon
                // substitution below.
                boolean hasCookie = hasAuthCookie(dkPeripheral.majorVersion, dkPeripheral.crc);

				if(mCookieRequired) {

					if(!hasCookie) {
						logMessage("handlePeripheralFound", "Found no auth cookie for device " + uuPeripheral.getIdentifier() + ", " + uuPeripheral.getName());
						return discover;
					}

					// If the beacon is partial, look up the system code by the owner name of the device's cookie
					if (!dkPeripheral.isComplete()) {

						// A partial beacon resolves its system code once per serial number. The
						// first type 52 cookie for the serial, ordered by number, gives an owner
						// name. tr_owner_data maps that name to a hex code, and the parsed value
						// is cached in mSystemCodeByDevice. Example: a stored "1A2B" parses to
						// 6699.
						final long serialNumber = dkPeripheral.majorVersion;
						Long systemCode = mSystemCodeByDevice.get(serialNumber);
						if (systemCode == null) {
							SettingsStore db = (SettingsStore) DatabaseHolder.instance;

							CookieRecord cookieRecord = db.queryFirst(CookieRecord.class, String.format(Locale.US, "%s = %d AND %s = ?", "type", 52, "serial_number"), new String[]{String.valueOf(serialNumber)}, "number");
							if (cookieRecord != null && cookieRecord.ownerName != null) {
								String query = String.format(Locale.US, "SELECT %s FROM %s WHERE %s = ?", "system_code", "tr_owner_data", "name");
								String[] queryArgs = {cookieRecord.ownerName};
								String systemCodeHex;
								// The raw query runs under the store's lock. A query error is
								// handled like an empty result: systemCodeHex stays null, nothing
								// is cached, and the lookup repeats on the next advertisement.
								synchronized (db) {
									Cursor cursor = null;
									try {
										SQLiteDatabase database = db.database;
										cursor = database.rawQuery(query, queryArgs);
										if (cursor.moveToFirst()) {
											systemCodeHex = cursor.getString(0);
										} else {
											systemCodeHex = null;
										}
									} catch (Exception e) {
										systemCodeHex = null;
									} finally {
										db.closeCursor(cursor);
									}
								}

								if (systemCodeHex != null) {
									try {
										// Text that is not valid hex is treated as no system code
										// instead of failing the filter.
										systemCode = Long.parseLong(systemCodeHex, 16);
									} catch (Exception e) {
										systemCode = null;
									}
								}

								if (systemCode != null) {
									logMessage("lookupSystemCode", "Received a partial beacon for device " + serialNumber + ", Found system code by owner: " + systemCode.longValue());
									mSystemCodeByDevice.put(serialNumber, systemCode.longValue());
								}
							}
						}

						if (systemCode != null) {
							// Overwrites the peripheral's crc so the system code cookie check
							// below uses the resolved code. When none was found, the advertised
							// crc is checked as it is.
							dkPeripheral.crc = systemCode.longValue();
						}
					}

					// Now that we have a system code (full or partial) we can check for the system auth cookie
					if(!hasSystemCodeCookie(dkPeripheral.crc)) {
						logMessage("handlePeripheralFound", "Found no system auth cookie for device " + uuPeripheral.getIdentifier() + ", " + uuPeripheral.getName());
						return discover;
					}

				}

				discover = Result.Discover;
			}
			return discover;
		}
	}

	/**
	 * Passes only peripherals whose rssi is strictly above the request's rssiFilterLevel. Weaker
	 * ones get IgnoreOnce, so later advertisements from them are judged again. Example: with a
	 * level of -80, a reading of -80 is ignored and -79 passes.
	 */
	public final class RssiPeripheralFilter implements UUPeripheralFilter
	{
		public int minRssi;

		public RssiPeripheralFilter(TRDiscoveryRequest request) {
			minRssi = request.rssiFilterLevel;
		}

		@Override
		public final Result a(UUPeripheral uuPeripheral) {
			return uuPeripheral.rssi > minRssi ? Result.Discover : Result.IgnoreOnce;
		}
	}

	static {
		UUID.fromString("0000FEA7-0000-1000-8000-00805F9B34FB");
	}

	public final Context mAppContext;
	public SessionRequest mAuthorizingSession;
	public final UUBluetoothScanner mScanner;
	public TRDiscoveryRequest mDiscoveryRequest;
	/**
	 * Devices seen during discovery, keyed by serial number. They are added or refreshed in
	 * handlePeripheralFound and removed in handleConnectionError when access has changed.
	 */
	public final LongSparseArray<TRDevice> mDevices = new LongSparseArray<>();
	/**
	 * Cookie lookup caches: whether a serial has any auth cookie, whether a system code has a
	 * system cookie, and the system code resolved for a partial beacon's serial. Nothing in this
	 * class clears them, so a key cached as false stays false after cookies are stored.
	 */
	public final LongSparseArray<Boolean> mDeviceCookieCache = new LongSparseArray<>();
	public final LongSparseArray<Boolean> mSystemCookieCache = new LongSparseArray<>();
	public final LongSparseArray<Long> mSystemCodeByDevice = new LongSparseArray<>();
	/**
	 * These are the update timer period in ms (also the connection auto-retry period), the delay
	 * before a scan restart in ms, the seconds without an advertisement before a disconnected
	 * device counts as out of range, and the RSSI gate for updates.
	 */
	public long mUpdateInterval = 1000;
	public long mRestartScanDelay = 500;
	public float mOutOfRange = 10;
	public int mLowRSSI = -120;
	/**
	 * mLastScanTime is stamped by every startActiveScan and holds back restarts within 6 seconds;
	 * mLastActivityTime is stamped only by promoted peripherals.
	 */
	public long mLastScanTime = 0;
	public long mLastActivityTime = 0;
	public boolean mCookieRequired;
	public boolean mSystemCodeCookieRequired = false;
	/**
	 * Time and device count of the last delegate update; each tick compares against them to decide
	 * whether anything changed.
	 */
	public long mLastUpdateTime;
	public long mLastScanDeviceCount;
    public long lastPauseTime = 0;
    public long mScanStartTime = 0;

    /**
     * The number of active scan starts in the current 30-second window and the time that window
     * began; see startActiveScan.
     */
    public long scanBurstStartTime = 0;
    public int scanBurstCount = 0;

    public TRBeaconLoggingMode beaconLoggingMode = TRBeaconLoggingMode.Off;
	public boolean beaconLoggingEnabled = false;
	public String beaconLogField1 = "";
	public String beaconLogField2 = "";
	public String beaconLogField3 = "";
	public String beaconLogField4 = "";

	/**
	 * Handed as it is to each scan start; it is null by default.
	 */
	public ArrayList<UUPeripheralFilter> mFilters = null;
	/**
	 * Addresses that quick auth skips. handleConnectionError adds them, and clearIgnoredDevice or
	 * a finished session close removes them. Because this is a list, an address can appear twice,
	 * and each remove drops only one copy.
	 */
	public final ArrayList<String> mIgnoredDevices = new ArrayList<>();
	/**
	 * Identifiers already logged in First mode. Nothing in this class removes them, so the list
	 * grows for the scanner's lifetime.
	 */
	public final ArrayList<String> loggedBeaconIds = new ArrayList<>();

    /**
     * Registers for Bluetooth state changes and, when a lifecycle observer instance exists, for
     * app state changes, changing each listener list under its owner's lock. If the observer is
     * null here, this constructor does not register for app state later.
     */
    public TRDeviceScanner(Context context, BluetoothStateReceiver bluetoothStateReceiver) {
        mAppContext = context;

        mScanner = new UUBluetoothScanner(context);

        synchronized (bluetoothStateReceiver) {
            bluetoothStateReceiver.listeners.add(this);
        }

		final TRAppLifecycleObserver lifecycleObserver = TRAppLifecycleObserver.instance;
		if (lifecycleObserver != null) {
			synchronized (lifecycleObserver) {
				lifecycleObserver.listeners.add(this);
			}
		}
    }

	/**
	 * Disconnects every session that BleSession.getSessions returns, whichever request opened it.
	 */
	public final void resetAllSessions() {
        for (BleSession session : BleSession.getSessions()) {
            session.disconnect();
        }
    }

	public static void logMessage(final String funcName, final String message, Object... args) {
		TRFramework.logEvent(TRDeviceScanner.class, funcName, message, args);
	}

	/**
	 * Tears down in a fixed order: sessions, then the update, restart, no-device and passive-scan
	 * timers, then the request is cleared before the scanner stops. Timer callbacks that are
	 * already queued then see a null request and do nothing.
	 */
	public final void stopDiscovery() {
		logMessage("stopDiscovery", "Stopping discovery");

		resetAllSessions();

		cancelUpdateTimer();
		UUTimer.a("TRDeviceScanner.ScanRestartTimerId");

		cancelNoDeviceTimer();
		cancelPassiveScanTimer();

		if(mDiscoveryRequest != null) {
			System.currentTimeMillis();
		}

		final TRDiscoveryRequest requestObj = mDiscoveryRequest;
		mDiscoveryRequest = null;

		mScanner.k();

		// The stop callback is posted only if a request was active, and any exception from posting
		// it is swallowed.
		if(requestObj != null) {
			try {
				if (requestObj.discoveryDelegate != null) {
					final TRDiscoveryRequest.TRDiscoveryDelegate discoveryDelegate = requestObj.discoveryDelegate;
					TaskRunner.run(new DiscoveryStoppedTask(discoveryDelegate));
				}
			}catch (Exception ignored){
			}

		}

	}

	/**
	 * Notifies the delegate of a discovery error.
	 * @param request the request
	 * @param err the error to notify the delegate about
	 */
	public final void notifyDiscoveryError(final TRDiscoveryRequest request, final boolean c, final TRError err) {

		logMessage("notifyDiscoveryError", "Discovery Error: " + AddressFormatter.describe(err));

		// Notify delegate

		if(request != null) {

			try {
				if (request.discoveryDelegate != null) {
					final TRDiscoveryRequest.TRDiscoveryDelegate discoveryDelegate = request.discoveryDelegate;
					// c is passed through unchanged. The timer paths pass true and then stop
					// discovery, while the burst limit passes false and keeps discovery going.
					TaskRunner.run(new DiscoveryErrorTask(discoveryDelegate, c, err));
				}
			}catch (Exception ignored){
			}
		}

	}

	/**
	 * Sorts the given list in place with TRDevice.SignalComparator, expands it through
	 * matchCookieDevices, tries quick auth on the expanded list, and posts that list to the
	 * delegate. A null list becomes an empty one. The finally block cancels the no-device timer
	 * only when at least one device was given, even if an earlier step threw.
	 */
	public final void notifyDevicesDiscovered(final TRDiscoveryRequest request, final ArrayList<TRDevice> devices) {
		try {
			if (request != null) {
				if (request.discoveryDelegate != null) {

					// Sort the devices and invoke delegate callback with the device list
					ArrayList<TRDevice> sortedList = null;
					if (devices != null) {
						sortedList = devices;
					} else {
						sortedList = new ArrayList<>();
					}
					// Sorting mutates the caller's list; the update timer builds a fresh list on
					// each tick, so nothing shared is reordered.
					Collections.sort(sortedList, new TRDevice.SignalComparator());
					ArrayList<TRDevice> combinedList = matchCookieDevices(request, sortedList);
					attemptQuickAuth(combinedList);
					final TRDiscoveryRequest.TRDiscoveryDelegate discoveryDelegate = request.discoveryDelegate;
					TaskRunner.run(new DevicesDiscoveredTask(discoveryDelegate, combinedList));

				}
			}

		} catch (Exception ignored) {
		} finally {

			// Cancel the no device found timer
			if(devices != null && devices.size() > 0) {
				cancelNoDeviceTimer();
			}

		}
	}

	/**
	 * Each cancel method stops the UUTimer registered under its fixed id, so the ids here must
	 * match the ones used when those timers are scheduled.
	 */
	public final void cancelUpdateTimer() {
		UUTimer.a("TRDeviceScanner.DiscoveryUpdateTimerId");
	}

	public final void cancelNoDeviceTimer() {
		UUTimer.a("Discovery_NoDeviceFoundTimer");
	}

	public final void cancelPassiveScanTimer() {
		UUTimer.a("PassiveScanningSwitch_TimerID");
	}

	/**
	 * Going to the background schedules a check under PassiveScanningSwitch_TimerID with a 30000
	 * ms delay. Returning to the foreground cancels that check and, when a request exists and the
	 * scanner's j is set, restarts discovery at once by pausing and resuming.
	 */
	@Override
	public final void onAppStateChanged(AppState state) {
		switch (state) {
			case Background: {
				UUTimer.a("PassiveScanningSwitch_TimerID", 30000L, null, new TRDeviceScannerLambda0(this));
			} break;
			case Foreground: {
				cancelPassiveScanTimer();

				if(this.mDiscoveryRequest != null && mScanner.j != null) {
					this.pauseDiscovery();

					this.resumeDiscovery();
				}
			} break;
			default:
				break;
		}
	}

	/**
	 * Only STATE_ON is acted on, and only while a request is active. Bluetooth turning off is
	 * picked up by the update timer, whose availability check reports the error and stops
	 * discovery.
	 */
	@Override
	public final void onBluetoothStateChanged(final Integer state) {

		if(this.mDiscoveryRequest != null && state != null) {
			switch (state) {
				// If bluetooth is on, resume discovery if needed
				case BluetoothAdapter.STATE_ON:
					resumeDiscovery();
					break;
				default:
					break;
			}
		}
	}

	@Override
	public final void onIdleModeChanged() {
	}

	/**
	 * Feeds each open session's peripheral back through handlePeripheralFound without counting it
	 * as activity, so their devices are refreshed in mDevices before scanning resumes.
	 */
	public final void reconnectSessions() {
		for (BleSession session : BleSession.getSessions()) {
			handlePeripheralFound(session.peripheralHolder, false);
		}
	}

	/**
	 * Pauses all discovery related activities.
	 */
	public final void pauseDiscovery() {

		logMessage("pauseDiscovery", "Pausing discovery");

		// Does nothing without a request. Unlike stopDiscovery, it keeps the request and the
		// no-device timer, so resumeDiscovery can carry on with the same discovery.
		if(this.mDiscoveryRequest != null) {

			resetAllSessions();

			cancelUpdateTimer();

			UUTimer.a("TRDeviceScanner.ScanRestartTimerId");

			cancelPassiveScanTimer();

            mScanner.k();
		}
	}

	/**
	 * Resumes any discovery related activities that were paused.
	 */
	public final void resumeDiscovery() {

		logMessage("resumeDiscovery", "Resuming discovery");

		// Devices are refreshed from sessions before the scan starts, and the restart timer is
		// armed last; scheduleRestartScan returns early while the scanner's g flag is set.
		if(this.mDiscoveryRequest != null) {
			this.reconnectSessions();

			startActiveScan("resumeDiscovery");

			startUpdateTimer();

			scheduleRestartScan();
		}
	}

	/**
	 * Cancels the existing update timer first, so only one ticks under this id, then creates a new
	 * one with period mUpdateInterval.
	 */
	public final void startUpdateTimer() {
		cancelUpdateTimer();
		new UUTimer("TRDeviceScanner.DiscoveryUpdateTimerId", mUpdateInterval, true, null, new UUTimer.TimerDelegate() {
			@Override
			public void onTimer() {
				// The tick runs under the scanner's lock, and any exception inside it is swallowed
				// silently.
				synchronized (TRDeviceScanner.this) {
					try {
						// The left side is the current epoch time, so this check passes on every
						// tick.
						if (System.currentTimeMillis() - 0 >= mUpdateInterval) {
							if (mDiscoveryRequest != null) {
								long currentTime = System.currentTimeMillis();
								Calendar currentCalendar = new GregorianCalendar();
								currentCalendar.setTime(new Date(currentTime));
								DateUtil.formatCalendar(currentCalendar);

								// A Bluetooth problem is reported with c set to true, and then
								// discovery stops, which cancels this timer.
								TRError bleErr = checkBluetoothAvailability();
								if (bleErr != null) {
									notifyDiscoveryError(mDiscoveryRequest, true, bleErr);

									stopDiscovery();
									return;
								} else {
									long sinceScanStart = System.currentTimeMillis() - mScanStartTime;
									Calendar lastUpdateCalendar = new GregorianCalendar();
									lastUpdateCalendar.setTime(new Date(mLastUpdateTime));
									String.format(Locale.US, "\n Last Update: %s, Scan Duration: %s", DateUtil.formatCalendar(lastUpdateCalendar), DateUtil.formatDuration(sinceScanStart));

									// Collect the devices in range and above the RSSI threshold, noting any change since the last update
									ArrayList<TRDevice> devices = new ArrayList<TRDevice>();
									boolean hasChanged = false;

									for (int i = 0; i < mDevices.size(); i++) {
										TRDevice device = mDevices.valueAt(i);
										Long timeSinceUpdate = null;
										if (device.lastSeenMillis != null) {
											timeSinceUpdate = System.currentTimeMillis() - device.lastSeenMillis;
										}
										float timeSinceUpdateSeconds = 0;
										if (timeSinceUpdate != null) {
											timeSinceUpdateSeconds = ((float) timeSinceUpdate) / 1000.0f;
										}

										UUPeripheral.ConnectionState connectionState = device.advertisement != null ? device.advertisement.getConnectionState(mAppContext) : UUPeripheral.ConnectionState.Disconnected;

										// A device is out of range only when it is disconnected
										// and has gone unseen for more than mOutOfRange seconds; a
										// device never seen counts as 0 seconds. Example: last
										// seen 12.5 s ago with mOutOfRange at 10 gives true.
										boolean outOfRange = connectionState == UUPeripheral.ConnectionState.Disconnected && timeSinceUpdateSeconds > mOutOfRange;
										// A missing rssi counts as Integer.MIN_VALUE, which falls
										// below the default gate of -120.
										boolean rssiIsBelowGate = (device.rssi != null ? device.rssi : Integer.MIN_VALUE) < mLowRSSI;
										String.format(Locale.US, "\n %s, rssi: %d, %s, timeSinceUpdate: %.2f, outOfRange: %d, rssiBelowThreshold: %d, DoorOpen: %d, DoorUnlocked: %d, PrivacyBolt: %d, RTC Reset Required: %d",
												device.address,
												device.rssi != null ? device.rssi : Integer.MIN_VALUE,
												connectionState.toString(),
												timeSinceUpdateSeconds,
												outOfRange ? 1 : 0,
												rssiIsBelowGate ? 1 : 0,
												device.advertisement != null && device.advertisement.hasFlag(2) ? 1 : 0,
												device.advertisement != null && device.advertisement.hasFlag(1) ? 1 : 0,
												device.advertisement != null && device.advertisement.hasFlag(4) ? 1 : 0,
												device.advertisement != null && device.advertisement.hasFlag(128) ? 1 : 0);

										if (!outOfRange && !rssiIsBelowGate) {
											devices.add(device);
										}

										// A device flags a change when it is dropped for range or
										// signal, or when it was seen after the last update. A
										// device that stays dropped flags a change on every tick
										// for as long as it remains in mDevices.
										boolean deviceHasChanged = outOfRange || rssiIsBelowGate || (device.lastSeenMillis != null ? device.lastSeenMillis : 0) > mLastUpdateTime;
										if (deviceHasChanged) {
											hasChanged = true;
										}
									}

									// A different count from the last update also counts as a
									// change, for example going from 3 devices to 2.
									if (mLastScanDeviceCount != devices.size()) {
										hasChanged = true;
									}
									String.format(Locale.US, "\n %sChanges since last update", hasChanged ? "" : "No ");
									if (hasChanged) {
										// The time and count are stored before notifying, so the
										// next tick compares against this update.
										mLastUpdateTime = System.currentTimeMillis();
										mLastScanDeviceCount = devices.size();

										notifyDevicesDiscovered(mDiscoveryRequest, devices);
									}

								}
							}
						}
					} catch (Exception e) {

					}
				}
			}
		}).h();
	}

	/**
	 * Checks whether Bluetooth is available.
	 * @return the error, or null if Bluetooth is available
	 */
	public final TRError checkBluetoothAvailability() {
		TRAppLifecycleObserver.getAppState();
		return TRError.checkBluetooth(mAppContext);
	}

	/**
	 * Ends the session of the device with the given address if it is authenticating or authenticated,
	 * and removes the device from the ignored list once the session has closed.
	 */
	public final void closeDeviceSession(String address) {
		// Addresses are matched ignoring case, and sessions that are still connecting are skipped.
		// The address leaves mIgnoredDevices only when close reports back, so it stays ignored
		// while the session closes. Any exception quietly ends the loop.
		try {
			for (BleSession session : BleSession.getSessions()) {
				final TRDevice device = session.getDevice();
				if (device != null && device.address.equalsIgnoreCase(address) && !session.connectingFlag) {
					SessionState state = session.state;
					if (state != SessionState.Authenticating && state != SessionState.Authenticated) {
						continue;
					}
					session.close(new BleSession.CloseListener() {
						@Override
						public void onClosed() {
							mIgnoredDevices.remove(device.address);
						}
					});
				}
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Attempts to quick authenticate with each device in the list.
	 */
	public final void attemptQuickAuth(final ArrayList<TRDevice> supplementedDevices) {

		// Nothing happens without mAuthorizingSession. A device qualifies only with an active
		// request that has an authenticateDelegate, an address not in mIgnoredDevices, a scan
		// younger than 60 s, no flag 4, an access category that is null or guest, and an rssi of
		// at least -100.
		if(mAuthorizingSession != null) {
			for (TRDevice device : supplementedDevices) {
				boolean shouldAuth = false;

				if (this.mDiscoveryRequest != null && this.mIgnoredDevices.contains(device.address) == false) {

					if (this.mDiscoveryRequest.authenticateDelegate != null) {
						// Do not perform quick auth towards devices if the scan has been ongoing for longer than 60 seconds.
						if ((System.currentTimeMillis() - this.mDiscoveryRequest.scanStartTime) > 60000) {
							Log.d("DKFramework", "Scan has been ongoing for longer than 60 seconds, do not use quick auth");
						}
						// PrivacyBolt - We should not attempt and authenticate with devices that have their privacy bolt deployed
						else if (device.advertisement != null && device.advertisement.hasFlag(4)) {
							Log.d("DKFramework", "Privacy deadbolt is set, do not use quick auth");
						}
						// Verify that the correct access level takes place for the associated device
						else if(device.accessCategory != null && !device.accessCategory.equals("guest")) {
							Log.d("DKFramework", "Device does not have correct access category, do not use quick auth");
						}
						// Gate on the minimum RSSI required for attempting any connection
						else if(device.rssi == null) {
							Log.d("DKFramework", "No signal strength for device, do not use quick auth");
						}
						else if(device.rssi < -100) {
							Log.d("DKFramework", "Signal strength too low, do not use quick auth");
						}

						else {
							shouldAuth = true;
							Log.d("DKFramework", "All checks pass, returning true to allow quick auth");
						}
					}
				}

				// Sessions come from BleSession.obtain for each advertisement, and one that is
				// already connecting is left alone. A Connected session is only connected. Any
				// other session is connected first unless it is Disconnected, then started with an
				// Authenticate request carrying the request's tag.
				if (shouldAuth) {
					TRDiscoveryRequest request = mDiscoveryRequest;
					final String tag = request != null ? request.tag : null;
					// Without a tag on the request, the device is not authenticated.
					if (tag != null) {
						SessionRequest authReq = mAuthorizingSession.newRequest();
						if (device.advertisement == null) {
							continue;
						}
						BleSession session = BleSession.obtain(device.advertisement);
						if(session.connectingFlag == false){
							// Add device to the request
							authReq.device = device;

							authReq.type = RequestType.Authenticate;
							authReq.tag = tag;

							// Set session callbacks
							session.authCallbackHolder = s -> logMessage("attemptQuickAuth", "Authenticated %s for %s", device.address, tag);
							// Callbacks are replaced on every attempt, so the latest attempt
							// decides how the session's ready and end events are handled; end
							// events go to handleConnectionError.
							session.readyCallback = this::connectSession;
							session.sessionEndCallback = this::handleConnectionError;

							if (session.state == SessionState.Connected) {
								// The session is already connected
								connectSession(session);
							} else {
								if (session.state != SessionState.Disconnected) {
									// The session is in an intermediate state
									connectSession(session);
								}

								// Start the session
								session.startSession(authReq, false);
							}
						} else {
							// The session is already connecting
							continue;
						}



					}
					else {
						String address = device.address;
					}
				}
			}
		}
	}

	/**
	 * Checks if a device has an auth cookie.
	 * @param serialNumber Serial number to use in query
	 * @param fallbackSystemCode System code to check for a system auth cookie
	 * @return Boolean indicating if auth cookie is found
	 */
	public final boolean hasAuthCookie(long serialNumber, long fallbackSystemCode) {
		// Checks the cache first. On a miss it counts type 52 cookies for the serial and, when
		// mSystemCodeCookieRequired is set and there are none, type 51 cookies for
		// fallbackSystemCode. The true or false result is cached by serial only, so a later call
		// with another fallback code gets the first answer.
		Boolean hasAuthCookie = mDeviceCookieCache.get(serialNumber, null);
		if (hasAuthCookie == null) {
			SettingsStore db = (SettingsStore) DatabaseHolder.instance;

			int serialCookieCount = db.count("tr_cookie", String.format(Locale.US, "%s = %d AND %s = ?", "type", 52, "serial_number"), new String[]{String.valueOf(serialNumber)});
			boolean hasSerialCookie = serialCookieCount > 0;
			boolean hasSystemCookie = false;

			if (mSystemCodeCookieRequired && !hasSerialCookie) {
				SettingsStore systemDb = (SettingsStore) DatabaseHolder.instance;
				int systemCookieCount = systemDb.count("tr_cookie", String.format(Locale.US, "%s = %d AND %s = ?", "type", 51, "system_code"), new String[]{String.valueOf(fallbackSystemCode)});
				hasSystemCookie = systemCookieCount > 0;
			}

			hasAuthCookie = hasSerialCookie || hasSystemCookie;
			mDeviceCookieCache.put(serialNumber, hasAuthCookie);
		}
		return hasAuthCookie;
	}

	/**
	 * Checks if a system code has a system cookie.
	 * @param systemCode system code to use in query
	 * @return Boolean indicating if system auth cookie is found
	 */
	public final boolean hasSystemCodeCookie(long systemCode) {
		// Caches, per system code, whether a type 49 or 51 cookie exists for it.
		Boolean hasAuthCookie = mSystemCookieCache.get(systemCode, null);
		if (hasAuthCookie == null) {

			SettingsStore db = (SettingsStore) DatabaseHolder.instance;
			boolean found;
			synchronized (db) {
				Long.toHexString(systemCode);
				ArrayList<String> args = new ArrayList<>();
				StringBuilder where = new StringBuilder();
				found = false;
				// For a system code of 0 no condition is added, and the count runs with an empty
				// where clause and no arguments.
				if (systemCode != 0L) {
					where.append(String.format(Locale.US, "%s = ? AND %s IN (?,?)", "system_code", "type"));
					args.add(String.valueOf(systemCode));
					args.add(String.valueOf(49));
					args.add(String.valueOf(51));
				}
				String[] whereArgs = new String[args.size()];
				for (int i = 0; i < args.size(); i++) {
					whereArgs[i] = args.get(i);
				}
				StringUtil.join(whereArgs);
				if (db.count("tr_cookie", where.toString(), whereArgs) > 0) {
					found = true;
				}
			}
			hasAuthCookie = found;
			mSystemCookieCache.put(systemCode, hasAuthCookie);
		}
		return hasAuthCookie;
	}

	/**
	 * Searches through the list of recently seen devices and updates the device, or adds a new one if the serial number was not found in the list of recently seen devices.
	 *
	 * @param promoteDevice Whether the found peripheral counts as activity.
	 */
	public final void handlePeripheralFound(final AdvertisementPeripheral advPeripheral_, boolean promoteDevice) {

		if (promoteDevice) {
			mLastActivityTime = System.currentTimeMillis();
		}

		advPeripheral_.toString();
		TRAppLifecycleObserver.getAppState().name();
		TRAppLifecycleObserver.isDeviceLocked();

		boolean isComplete = advPeripheral_.isComplete();
		// The lookup key is the advertised majorVersion, but storing uses
		// device.getSerialNumberAsLong(). Both must yield the same serial for an update to reach
		// the existing entry.
		TRDevice device = this.mDevices.get(advPeripheral_.majorVersion, null);

		// A partial beacon of an unknown device cannot be used, just reschedule the scan
		if (device == null && !isComplete) {
			logMessage("handlePeripheralFound", "Received a partial beacon for device " + advPeripheral_.getIdentifier() + ", " + advPeripheral_.getName());
			scheduleRestartScan();
			return;
		}

		boolean isNewDevice = (device == null);
		if (isNewDevice) {
			device = new TRDevice();
		}

		// Get the request
		TRDiscoveryRequest request = this.mDiscoveryRequest;
		// Without an active request the peripheral is dropped, and even a known device is not
		// updated.
		if(request == null) {
			return;
		}

		// A new device is only added when its signal reaches the request's rssi filter level
		if(!isNewDevice || advPeripheral_.rssi >= request.rssiFilterLevel) {
			// Update the device
			device.update(advPeripheral_, null, request);

			// Each accepted update also asks for a scan restart through scheduleRestartScan.
			this.mDevices.put(device.getSerialNumberAsLong(), device);

			scheduleRestartScan();
		}
	}

	/** Starts discovery for the request: its delegate hears of the devices found, their errors and the end. */
	public final void requestDiscovery(TRDiscoveryRequest request) {
		// Replaces any current request without stopping it. The scanStartTime stamped here is what
		// the 60-second quick auth limit measures from.
		mDiscoveryRequest = request;
		request.scanStartTime = System.currentTimeMillis();
		startUpdateTimer();
		startActiveScan("requestDiscovery");
	}

	/** Lets the device with this name be reported again. */
	public final void clearIgnoredDevice(String name) {
		mIgnoredDevices.remove(name);
	}

	public final void scheduleRestartScan() {
		scheduleScanRestart(this.mRestartScanDelay, false);
	}

	/**
	 * Unless called for the no-devices case, this does nothing while the scanner's g flag is set.
	 * After delay ms the callback stops the scanner and checks Bluetooth, reporting and stopping
	 * on error. It then starts an active scan, or, if the last scan began under 6 s ago,
	 * reschedules for the rest of the delay. Example: a 500 ms delay with the last scan 200 ms ago
	 * gives 300.
	 */
	public final void scheduleScanRestart(final long delay, final boolean fromNoDevices) {
		if (fromNoDevices == false && this.mScanner.g) {
			return;
		}

		if(this.mDiscoveryRequest != null) {
			final long queueTime = System.currentTimeMillis();
			final long queueTimeNano = System.nanoTime();

			UUTimer.a("TRDeviceScanner.ScanRestartTimerId", delay, null, new UUTimer.TimerDelegate() {
				@Override
				public void onTimer() {
					final long startTime = System.currentTimeMillis();
					final long startTimeNano = System.nanoTime();
					try {
						if (mDiscoveryRequest != null) {

                            mScanner.k();

							TRError bleErr = checkBluetoothAvailability();
							if (bleErr != null) {

								notifyDiscoveryError(mDiscoveryRequest, true, bleErr);

								stopDiscovery();
							} else {

								boolean scannedRecently = false;
								long restartTime = 0;

								// When the last scan started less than 6 seconds ago, wait for the rest of the restart delay
								if(mLastScanTime != 0 && (System.currentTimeMillis() - mLastScanTime) < 6000) {
									scannedRecently = true;
								}

								if(mLastActivityTime != 0) {
									long timeSinceActivity = System.currentTimeMillis() - mLastActivityTime;
								}


								if (scannedRecently) {

									if(mLastScanTime != 0) {
										restartTime = System.currentTimeMillis() - mLastScanTime;
									}
									scheduleScanRestart(mRestartScanDelay - restartTime, false);

								} else {
									startActiveScan("restartScan");
								}
							}

						}

					} catch (Exception e) {
					}
				}
			});
		}
	}

	public final void startActiveScan(final String logprefix) {
		TRError bleErr;
		// Every call counts toward a burst, and mLastScanTime is stamped even when the limit
		// blocks the scan. The first call, or one made 30 s or more after the burst began, starts
		// a new burst at 1; any other call adds one.
		mLastScanTime = System.currentTimeMillis();
		logMessage("executeScan", "Start Scanning Now from: " + logprefix);

		// Scan frequency
		if(scanBurstCount == 0){
			// Initialize
			scanBurstStartTime = System.currentTimeMillis();
			scanBurstCount = 1;
		} else { // Treat this scan as an existing scan burst
			if(System.currentTimeMillis() - scanBurstStartTime < 30*1000){
				scanBurstCount++;
			} else {
				// The 30 seconds expired, restart the burst
				scanBurstStartTime = System.currentTimeMillis();
				scanBurstCount = 1;
			}
		}
		DateFormatHelper.format(scanBurstStartTime, "yyyy-MM-dd'T'HH:mm:ssZZ", TimeZone.getDefault());

		// At the fifth start within a burst, no scan runs. Instead the delegate gets a
		// scanning-too-frequently error with c false, and a restart is queued one second past the
		// window so that it opens a new burst. Example: the fifth call 12 s in gives 30000 - 12000
		// + 1000 = 19000 ms.
		if(scanBurstCount >= 5){
			long delay = (30*1000 - (System.currentTimeMillis() - scanBurstStartTime)) + 1 * 1000;
			bleErr = new TRError(TRFrameworkError.TRFrameworkErrorScanningTooFrequently, null, null);
			bleErr.hint ="Scanning too frequently, scan will automatically resume in " + delay + " milliseconds.";
			notifyDiscoveryError(mDiscoveryRequest, false, bleErr);
			scheduleScanRestart(delay, true);
		} else {
			logMessage("startActiveScanning", "Starting active scan");
			UUBluetoothScanner scanner = mScanner;
			BluetoothPeripheralFactory peripheralFactory = new BluetoothPeripheralFactory();
			ArrayList<UUPeripheralFilter> filters = mFilters;
			// The scan is started on TaskRunner with this scanner passed as the listener and
			// mFilters as the filter list.
			TaskRunner.run(new UUBluetoothScanner.a(scanner, filters, peripheralFactory, this, null, null));
		}
	}

	/**
	 * Returns a list of TR devices containing devices and their cookies.
	 *
	 */
	public final ArrayList<TRDevice> matchCookieDevices(TRDiscoveryRequest request, ArrayList<TRDevice> devices){
		// For each device this gathers type 52 cookies by serial and, when
		// mSystemCodeCookieRequired is set, type 51 cookies by system code. Each cookie yields a
		// new TRDevice carrying the original's lock state, signal, scan info and last-seen time,
		// plus which cookie kinds exist. Two cookies give two entries; with no cookies the device
		// passes through unchanged unless the request filters by permission.
		ArrayList<TRDevice> supplementedDevices = new ArrayList<>();
		for (TRDevice sd : devices) {
			ArrayList<CookieRecord> cookies = new ArrayList<CookieRecord>();
			SettingsStore db = (SettingsStore) DatabaseHolder.instance;
			ArrayList<CookieRecord> physicalCookies = db.queryList(CookieRecord.class, String.format(Locale.US, "%s = %d AND %s = ?", "type", 52, "serial_number"), new String[]{String.valueOf(sd.getSerialNumberAsLong())}, "number", null);
			db.attachDependencies(physicalCookies);
			cookies.addAll(physicalCookies);
			boolean hasUserCookie = physicalCookies.size() > 0;

			boolean hasSystemCookie = false;
			if (mSystemCodeCookieRequired) {
				SettingsStore systemDb = (SettingsStore) DatabaseHolder.instance;
				ArrayList<CookieRecord> systemCookies = systemDb.queryList(CookieRecord.class, String.format(Locale.US, "%s = %d AND %s = ?", "type", 51, "system_code"), new String[]{String.valueOf(sd.systemCode)}, "number", null);
				systemDb.attachDependencies(systemCookies);
				cookies.addAll(systemCookies);
				hasSystemCookie = systemCookies.size() > 0;
			}

			if(cookies.size() > 0) {
				for (CookieRecord cookie : cookies) {
					TRDevice supplementedDevice = new TRDevice();
					supplementedDevice.update(sd.advertisement, cookie, request);
					supplementedDevice.lockedState = sd.lockedState;
					supplementedDevice.rssi = sd.rssi;
					supplementedDevice.scanInfo = sd.scanInfo;
					supplementedDevice.lastSeenMillis = sd.lastSeenMillis;
					supplementedDevice.hasUserCookie = hasUserCookie;
					supplementedDevice.hasSystemCookie = hasSystemCookie;

					supplementedDevices.add(supplementedDevice);
				}
			} else {
				// There are no cookies for the device; include it only when the request does not filter by permission
				if(!request.filterByPermission){
					supplementedDevices.add(sd);
				}
			}
		}
		return supplementedDevices;
	}


	/**
	 * Connects through the ListenerRecord registered for the session's peripheral, passing
	 * mUpdateInterval as the auto-retry period and an empty delegate; without a record nothing
	 * happens.
	 */
	public final void connectSession(final BleSession session) {
		Context context = mAppContext;
		long autoRetryPeriod = this.mUpdateInterval;
		ConnectionDelegate connectionDelegate = new ConnectionDelegate() {};
		ListenerRecord listenerRecord = RegistryMap.find(session.peripheralHolder);
		if (listenerRecord != null) {
			listenerRecord.connect(context, autoRetryPeriod, connectionDelegate);
		}
	}

	/**
	 * When a connection error occurs on a session, use the error details to determine if a device should be removed or added to the ignored list
	 * @param session Session being used to communicate with the device
	 * @param error error that occurred during the connection attempt
	 */
	public final void handleConnectionError(final BleSession session, final KeyboxResult error) {
		// The session is disconnected before anything else. Expired or missing-cookie errors drop
		// the device from mDevices so it has to be found again. Any other mapped error puts its
		// address on mIgnoredDevices, which blocks quick auth with it until the address is
		// removed. A null mapped error or a session without a device changes nothing more.
		session.disconnect();
		final TRError trerror = TRError.fromKeyboxResult(error);

		if (trerror != null && session.getDevice() != null) {
			final TRDevice device = session.getDevice();
			switch (trerror.frameworkError) {
				// If the access has been changed, then remove the device
				case TRFrameworkErrorExpired:
				case TRFrameworkErrorExpiredCookie:
				case TRFrameworkErrorMissingOrInvalidCookie: {
					final String address = device.address;

					mDevices.remove(device.getSerialNumberAsLong());
				} break;
				// Anything else is a device specific error and the device is added to the ignored list
				default:
                    if (device.address != null) {
                        mIgnoredDevices.add(device.address);
                    }
			}
		}

	}


	/**
	 * Each of the three tasks below holds a delegate and the call's arguments, captured when it is
	 * posted, and makes one delegate call when TaskRunner runs it.
	 */
	private class DevicesDiscoveredTask implements TaskRunner.TaskRunnable {
		private TRDiscoveryRequest.TRDiscoveryDelegate delegate;
		private ArrayList<TRDevice> devices;

		DevicesDiscoveredTask(TRDiscoveryRequest.TRDiscoveryDelegate delegate, ArrayList<TRDevice> devices) {
			this.delegate = delegate;
			this.devices = devices;
		}

		@Override
		public void run() {
			this.delegate.devicesDiscovered(this.devices);
		}
	}

	private class DiscoveryErrorTask implements TaskRunner.TaskRunnable {
		private TRDiscoveryRequest.TRDiscoveryDelegate delegate;
		private TRError err;
		private boolean c;

		DiscoveryErrorTask(TRDiscoveryRequest.TRDiscoveryDelegate delegate, boolean c, TRError err) {
			this.delegate = delegate;
			this.err = err;
			this.c = c;
		}

		@Override
		public void run() {
			this.delegate.discoveryError(this.c, this.err);
		}
	}

	private class DiscoveryStoppedTask implements TaskRunner.TaskRunnable {
		private TRDiscoveryRequest.TRDiscoveryDelegate delegate;

		DiscoveryStoppedTask(TRDiscoveryRequest.TRDiscoveryDelegate delegate) {
			this.delegate = delegate;
		}

		@Override
		public void run() {
			this.delegate.discoveryStopped();
		}
	}
}
