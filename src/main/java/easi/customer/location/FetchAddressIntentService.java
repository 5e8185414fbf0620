/*
 * Runs as queued background work that turns a location into a street address and reports it to a
 * result receiver supplied by the caller. onHandleWork stores the receiver in a field before
 * anything else, because sendResult reads it; without a receiver the work simply ends. The address
 * lookup uses an English-language geocoder asking for one match, and every failure is sent with
 * code -1.
 */
package easi.customer.location;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.FixJobIntentService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reverse-geocodes the {@link Location} passed in the {@link Intent} and sends the address text
 * (or an error message) back to the {@link ResultReceiver} passed in the same {@link Intent}.
 * Result code 0 means an address was found, -1 means failure.
 */
public class FetchAddressIntentService extends FixJobIntentService {
  /**
   * Set at the start of each onHandleWork; sendResult must not run while it is null.
   */
  protected ResultReceiver receiver;

  private void sendResult(int resultCode, String data) {
	Bundle bundle = new Bundle();
	bundle.putString("RESULT_DATA_KEY", data);
	receiver.send(resultCode, bundle);
  }

  @Override
  protected void onHandleWork(Intent intent) {

	receiver = intent.getParcelableExtra("RECEIVER");
	if (receiver == null) {
	  Log.wtf("FetchAddressIS", "No receiver received. There is nowhere to send the results.");
	  return;
	}

	Location location = intent.getParcelableExtra("LOCATION_DATA_EXTRA");
	if (location == null) {
	  String errorMessage = "no_location_data_provided";
	  Log.wtf("FetchAddressIS", errorMessage);
	  sendResult(-1,errorMessage);
	  return;
	}

	// Stays empty unless a geocoder exception sets it, so the generic no-address text below is
	// used only when no exception explained the failure.
	String errorMessage = "";
	Geocoder geocoder = new Geocoder(this, Locale.ENGLISH);
	List<Address> addresses = null;
	try {
	  addresses = geocoder.getFromLocation(
		  location.getLatitude(), location.getLongitude(),
		  // Get just a single address.
		  1);
	} catch (IOException ioException) {
	  // Catch network or other I/O problems.
	  errorMessage = "service_not_available";
	  Log.e("FetchAddressIS", errorMessage, ioException);
	} catch (IllegalArgumentException illegalArgumentException) {
	  // Catch invalid latitude or longitude values.
	  errorMessage = "invalid_lat_long_used";
	  Log.e("FetchAddressIS", errorMessage + ". " +
		  "Latitude = " + location.getLatitude() +
		  ", Longitude = " +
		  location.getLongitude(), illegalArgumentException);
	}

	// Handle case where no address was found.
	if (addresses == null || addresses.size() == 0) {
	  if (TextUtils.isEmpty(errorMessage)) {
		errorMessage = "no address was found";
		Log.e("FetchAddressIS", errorMessage);
	  }
	  sendResult(-1, errorMessage);
	} else {
	  Address address = addresses.get(0);
	  ArrayList<String> addressFragments = new ArrayList<>();
	  // Lines run from index 0 to getMaxAddressLineIndex inclusive. A value of 1 gives two lines,
	  // and -1 gives none, which sends code 0 with an empty string.
	  for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
		addressFragments.add(address.getAddressLine(i));
	  }
	  Log.i("FetchAddressIS", "address found = " + address);
	  // Lines are joined with the platform line separator, so two lines arrive as one multi-line
	  // string.
	  sendResult(0, TextUtils.join(System.getProperty("line.separator"), addressFragments));
	}
  }
}
