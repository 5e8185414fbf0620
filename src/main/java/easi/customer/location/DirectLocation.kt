/*
 * Gets one fresh device location and optionally turns it into a street address, reporting each
 * step as a StateData snapshot. A caller starts with locate or startLocation. The code first
 * listens to GPS alone, then to every enabled provider, and finally falls back to the last known
 * location after a timeout. The main-looper handler drives these timeouts with delayed messages.
 * The first fix within 150 metres stops the updates and may start background geocoding. Every
 * change of the shared state field goes through notifyState, which feeds both the optional
 * listener and stateLiveData.
 */
package easi.customer.location

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.ResultReceiver
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import java.io.IOException
import java.io.Serializable
import java.util.Locale
import kotlin.jvm.JvmField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fresh location coords
 */
class DirectLocation(
    private val context: Context,
    private val needGeo: Boolean,
    private val needGeoLocale: Boolean
) :
    LocationListener {
    /**
     * When not given, needGeo defaults to true and needGeoLocale to false.
     */
    constructor(context: Context) : this(context, true, false)
    constructor(context: Context, needGeo: Boolean) : this(context, needGeo, false) {
    }

    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * This is the fallback address text used when geocoding yields no address line.
     */
    private val locationNowText = context.getString(R.string.location_now)

    private val handler: Handler
    /**
     * This holds one of the STATE_ constants and starts at STATE_IDLE, which is 0.
     */
    private var state: Int = 0
    private var stateListener: StateListener? = null
    private var localeResolver: LocaleResolver? = null
    /**
     * This may hold a coarse fix kept while waiting, a last-known location after a timeout, or the
     * accepted fix.
     */
    private var location: Location? = null
    private var address: String? = null
    private var geoAddress: Address? = null
    private var isTimeOut: Boolean = false
    /**
     * This makes sure only the first accurate fix is handled, even if several providers report one
     * before updates are removed.
     */
    private var locationHandled = false
    val stateLiveData = MutableLiveData<StateData>()
    private var locale: Locale = Locale.ENGLISH

    init {
        // The handler runs on the main looper, so state changes made from its messages are safe
        // for setting LiveData.
        handler = object : Handler(Looper.getMainLooper()) {
            @SuppressLint("MissingPermission")
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // This is the final timeout after all providers were tried. It stops listening
                    // and uses the best provider's last known location, which may be null. It ends
                    // idle with isTimeOut set and does not geocode.
                    0x21 -> {
                        locationManager.removeUpdates(this@DirectLocation)
                        val provider = bestProvider
                        if (provider != null) {
                            location = locationManager.getLastKnownLocation(provider)
                        }
                        isTimeOut = true
                        notifyState(STATE_IDLE)
                    }
                    // GPS gave no accurate fix within the waiting time, so it widens the search to
                    // every enabled provider, which starts a second 10000 ms wait.
                    0x22 -> requestAllProviders()
                }
            }
        }
        AddressResultReceiver(handler)
    }

    /**
     * If no geocoder backend is present, the address becomes empty and the state goes straight to
     * idle. Otherwise the lookup runs off the main thread.
     */
    private fun startGeocoding() {
        if (!Geocoder.isPresent()) {
            address = ""
            geoAddress = null
            notifyState(STATE_IDLE)
        } else {
            GlobalScope.launch {
                resolveAddress()
            }
        }
    }

    /**
     * This asks for a coarse, enabled provider with no altitude, bearing or power limits and paid
     * providers allowed. It returns null if none match.
     */
    private val bestProvider: String?
        get() {
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_COARSE
            criteria.isAltitudeRequired = false
            criteria.isBearingRequired = false
            criteria.isCostAllowed = true
            criteria.powerRequirement = Criteria.NO_REQUIREMENT
            return locationManager.getBestProvider(criteria, true)
        }

    private fun createStateData(): StateData {
        return StateData(state, isTimeOut, location, address, geoAddress)
    }

    private fun hasFinePermission() = ContextCompat.checkSelfPermission(
        context,
        android.Manifest.permission.ACCESS_FINE_LOCATION
    ) ==
            PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    private fun requestGpsUpdates() {
        isTimeOut = false
        // This requests updates every 500 ms with no minimum distance. The 0x22 message fires
        // after locateWaitingTime if no accurate fix cancels it first.
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            500L, 0f, this
        )
        notifyState(STATE_LOCATE)
        //set waiting time
        handler.sendEmptyMessageDelayed(0x22, locateWaitingTime.toLong())
    }

    @SuppressLint("MissingPermission")
    private fun requestAllProviders(): Boolean {
        isTimeOut = false
        val providers = locationManager.getProviders(true)
        // With no enabled providers it goes idle and reports failure. Otherwise each provider
        // feeds onLocationChanged until the 0x21 timeout.
        return if (providers.size <= 0) {
            notifyState(STATE_IDLE)
            false
        } else {
            for (p in providers) {
                locationManager.requestLocationUpdates(p, 500L, 0f, this)
            }
            notifyState(STATE_LOCATE)
            handler.sendEmptyMessageDelayed(0x21, locateWaitingTime.toLong())
            true
        }
    }

    private fun setAddressAndNotify(address: String?) {
        this.address = address
        notifyState(STATE_IDLE)
    }

    // time to wait for a location fix, in milliseconds
    private val locateWaitingTime = 10000

    /**
     * This cancels the final timeout. With a fix and needGeo set, the state passes through
     * STATE_GEO until resolveAddress finishes.
     */
    private fun onLocationFound(loc: Location?) {
        location = loc
        handler.removeMessages(0x21)
        if (location != null) {
            if (needGeo) {
                notifyState(STATE_GEO)
                startGeocoding()
            } else
                notifyState(STATE_IDLE)
        } else {
            notifyState(STATE_IDLE)
        }
    }

    /**
     * Two separate snapshots are built, one for the listener and one for the LiveData. Setting
     * value requires the main thread, so callers off it must switch first.
     */
    private fun notifyState(state: Int) {
        this.state = state
        if (stateListener != null) {
            stateListener!!.onStateChanged(createStateData())
        }
        stateLiveData.value = createStateData()
    }

    // location change listener
    override fun onLocationChanged(loc: Location) {
        // A fix less accurate than 150 m, for example 300 m, is only remembered while waiting
        // continues. Accuracy of 150 m or better is accepted.
        if (loc.accuracy > 150) {
            location = loc
            return
        }
        handler.removeMessages(0x22)
        locationManager.removeUpdates(this@DirectLocation)
        if (!locationHandled) {
            locationHandled = true
            onLocationFound(loc)
        }
    }

    /**
     * Start location get location
     */
    fun startLocation(): Boolean {
        return locate(true)
    }

    /**
     * This is synchronized so two callers cannot both pass the state checks and start duplicate
     * requests.
     */
    @Synchronized
    @SuppressLint("MissingPermission")
    fun locate(retry: Boolean): Boolean {
        // A search already in progress counts as success and is not restarted.
        if (state == STATE_LOCATE) {
            return true
        }
        // Starting is allowed only from idle, or from permission-denied once fine permission has
        // been granted. In STATE_GEO it re-sends the current state and returns false.
        if (!(state == STATE_IDLE || state == STATE_PERMISSION_DENIED && hasFinePermission())) {
            notifyState(state)
            return false
        }
        locationHandled = false
        geoAddress = null
        return if (hasFinePermission()) {
            // With retry false, or GPS off, it skips the GPS-only phase and listens to all
            // providers at once.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && retry) {
                requestGpsUpdates()
                true
            } else {
                requestAllProviders()
            }
        } else {
            notifyState(STATE_PERMISSION_DENIED)
            false
        }
    }

    interface StateListener {
        fun onStateChanged(stateData: StateData?)
    }

    fun setLocaleResolver(geoDataListener: LocaleResolver) {
        this.localeResolver = geoDataListener
    }

    fun setStateListener(stateListener: StateListener?) {
        this.stateListener = stateListener
    }

    interface LocaleResolver {
        fun resolveLocale(location: Location?): Locale
    }

    /**
     * This is a serializable snapshot of the fields at the moment notifyState ran.
     */
    class StateData(
        var state: Int,
        var isTimeOut: Boolean,
        var location: Location?,
        var address: String?,
        var geoAddress: Address?
    ) : Serializable {

        override fun toString(): String {
            return "StateData(state=$state, timeOut=$isTimeOut, location=$location, address=$address, geoAddress=$geoAddress)"
        }
    }


    /**
     * This runs in a coroutine. The locale is replaced only when needGeoLocale is set and a
     * resolver exists, and the chosen locale stays for later lookups.
     */
    private suspend fun resolveAddress() {
        if (needGeoLocale && localeResolver != null) {
            locale = localeResolver!!.resolveLocale(location) ?: Locale.ENGLISH
        }
        val geocoder = Geocoder(context, locale)
        var errorMessage = ""
        var addresses: List<Address>? = null

        try {
            // This asks for at most one address. On IOException or IllegalArgumentException,
            // addresses stays null and the fallback text is used.
            addresses = geocoder.getFromLocation(
                location!!.latitude,
                location!!.longitude,
                1
            )
        } catch (ioException: IOException) {

            errorMessage = "service_not_available"

        } catch (illegalArgumentException: IllegalArgumentException) {

            // Catch invalid latitude or longitude values.
            errorMessage = "invalid_lat_long_used"

        }

        if (addresses == null || addresses.isEmpty()) {
            // State updates switch to the main dispatcher because notifyState sets LiveData
            // directly.
            withContext(Dispatchers.Main) {
                geoAddress = null
                setAddressAndNotify(locationNowText)
            }
        } else {
            val address = addresses[0]
            geoAddress = address
            val addressFragments = ArrayList<String>()

            // Fetch the address lines using getAddressLine.
            for (i in 0..address.maxAddressLineIndex) {
                addressFragments.add(address.getAddressLine(i))
            }
            withContext(Dispatchers.Main) {
                // Only the first address line becomes the address text, while the full Address is
                // kept in geoAddress.
                if (addressFragments.size > 0) {
                    setAddressAndNotify(addressFragments[0])
                } else {
                    setAddressAndNotify(locationNowText)
                }
            }
        }

    }

    override fun onProviderDisabled(p: String) {}

    override fun onProviderEnabled(p: String) {}

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}


    private inner class AddressResultReceiver(handler: Handler?) :
        ResultReceiver(handler) {

        /**
         * Result code 0 takes the address string stored under LOCATION_DATA_EXTRA. Any other code
         * uses the fallback text.
         */
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            if (resultCode == 0) {
                val locationAddress = resultData.getString(LOCATION_DATA_EXTRA)

                setAddressAndNotify(locationAddress)
            } else {
                setAddressAndNotify(locationNowText)
            }
        }
    }

    companion object {
        /**
         * These are the runtime permissions a caller needs to request before locating. JvmField
         * exposes them as a plain static field.
         */
        @JvmField
        val PERMISSIONS = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )

        private const val STATE_IDLE = 0
        private const val STATE_LOCATE = 1
        private const val STATE_GEO = 2
        /**
         * This marks the permission-denied state and is kept distinct from the other state values.
         */
        private const val STATE_PERMISSION_DENIED = -10000

        private val LOCATION_DATA_EXTRA = "RESULT_DATA_KEY"
    }
}
