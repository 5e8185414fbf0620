/*
 * Turns map coordinates and typed text into addresses for an AddressEditView. A coordinate goes
 * first to the platform Geocoder off the main thread; the match is then sent to the backend's
 * geoLocationAddress when the view isDefault, or shown directly otherwise. If there is no Geocoder
 * or it finds nothing, the backend latlngToAddress lookup is used instead. Text search asks the
 * backend within the view's selected country, and loadCountry presets the country the backend
 * flags as selected. The four disposables and geoLocalRequestId are shared state:
 * cleanAllDisposable cancels pending work so late results never reach the view.
 */
package com.ralleria.customer.ui.address;

import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;

import com.ralleria.customer.App;
import com.ralleria.customer.control.location.RangHelper;
import com.ralleria.customer.contract.AddressEditView;
import com.ralleria.customer.model.geo.Coordinate;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.config.EASIAddress;
import com.ralleria.customer.sdk.model.config.LocationAddressRequest;
import com.ralleria.customer.sdk.model.location.Country;
import com.ralleria.customer.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AddressSearchPresenter extends BasePresenter<AddressEditView> {

    /**
     * This is an RxJava 2 Disposable, while geoDisposable and mapDisposable are RxJava 3 types;
     * each field can only hold a subscription from its own library.
     */
    Disposable apiDisposable;

    io.reactivex.rxjava3.disposables.Disposable geoDisposable;

    io.reactivex.rxjava3.disposables.Disposable mapDisposable;

    Disposable searchAddressDisposable;

    /**
     * This is a generation counter for the geoLocationAddress call, which goes through a ProSub
     * and has no disposable to cancel. cleanAllDisposable increments it, and callbacks that
     * captured an older value are ignored.
     */
    int geoLocalRequestId;

    private void geoAddressByLocalGEOData(Address address, final String markerTitle) {
        if (mBaseView == null) {
            return;
        }
        if (address == null) {
            mBaseView.showError(null);
        }
        LocationAddressRequest request = new LocationAddressRequest();
        // Location is sent as "lat,lng" text, for example latitude -33.5 and longitude 151.25 give
        // "-33.5,151.25".
        request.location = address.getLatitude() + "," + address.getLongitude();
        // If reading the first address line throws, formatted_address is left unset and the
        // request is still sent with the other fields.
        try {
            request.formatted_address = address.getAddressLine(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.street = address.getThoroughfare();
        request.street_number = address.getFeatureName();
        request.postal_code = address.getPostalCode();
        request.locality = address.getLocality();
        request.sub_locality = address.getSubAdminArea();
        request.administrative_area = address.getAdminArea();
        request.country = address.getCountryName();
        // The current generation is captured now and compared when the response arrives. For
        // example, if a lookup starts at id 3 and a new drag moves the id to 4, the reply tagged 3
        // is dropped.
        final int requestId = geoLocalRequestId;
        App.getInstance().getSessionContext().getApiService().geoLocationAddress(new ProSub<Results<EASIAddress>>(new HttpOnNextListener<Results<EASIAddress>>() {
            @Override
            public void onNext(Results<EASIAddress> addresses) {
                if (mBaseView == null || requestId != geoLocalRequestId) {
                    return;
                }
                // Code 0 means success. An empty or missing list is still reported as an error
                // with the server message; otherwise only the first address is shown.
                if (addresses.getCode() == 0) {
                    if (addresses.getData() == null || addresses.getData().size() == 0) {
                        mBaseView.showError(addresses.getMessage());
                    } else {
                        mBaseView.showAddressDetail(addresses.getData().get(0), markerTitle);
                    }
                } else {
                    mBaseView.showError(addresses.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView != null && requestId == geoLocalRequestId) {
                    mBaseView.showError(null);
                }
            }
        }, null, true), request);
    }

    /**
     * Returns null when the device has no Geocoder, which startGeoAddress treats as the signal to
     * use the backend lookup. The body runs on whatever thread subscribes, and startGeoAddress
     * subscribes on the io scheduler.
     */
    private Observable<Address> getGEOAddress(final float lat, final float lng) {
        if (!Geocoder.isPresent()) {
            return null;
        }

        return Observable.create(new ObservableOnSubscribe<Address>() {

            @Override
            public void subscribe(ObservableEmitter<Address> emitter) {

                // The locale comes from the point itself, and RangHelper takes longitude before
                // latitude.
                Locale locale = RangHelper.getInstance().getLocaleByPoint(lng, lat);

                Geocoder geocoder = new Geocoder(mBaseView.getRootActivity(), locale);
                List<Address> addresses = null;
                try {
                    // Only one result is requested. I/O and argument errors are swallowed, leaving
                    // addresses null, which falls through to the onError branch and so to the
                    // backend fallback.
                    addresses = geocoder.getFromLocation(lat, lng, 1);
                } catch (IOException | IllegalArgumentException e) {
                }

                if (addresses != null && addresses.size() != 0) {
                    emitter.onNext(addresses.get(0));
                } else {
                    // onError is skipped once disposed, since RxJava would otherwise hand the
                    // undeliverable error to its global error handler. The onComplete that follows
                    // an onError is ignored by the emitter.
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Throwable("address is null"));
                    }
                }
                emitter.onComplete();
            }
        });
    }

    private void startGeoAddress(final float lat, final float lng, final String markerTitle) {
        // The point string keeps the float text form, for example -33.5f and 151.25f give
        // "-33.5,151.25", and is reused if the geocoder path fails.
        final String point = lat + "," + lng;
        Observable<Address> addressObservable = getGEOAddress(lat, lng);
        if (addressObservable == null) {
            geoAddress(point, markerTitle);
        } else {
            geoDisposable = addressObservable.subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(address -> {
                        Log.e("huahua", address.toString());

                        if (mBaseView == null) {
                            return;
                        }

                        // When isDefault, the geocoder result is sent to the backend for a fuller
                        // address. Otherwise only its first line and coordinates are passed to the
                        // view, so other EASIAddress fields stay unset.
                        if (mBaseView.isDefault()) {
                            geoAddressByLocalGEOData(address, markerTitle);
                        } else {
                            EASIAddress addresses = null;
                            try {
                                addresses = new EASIAddress();
                                addresses.formatted_address =  address.getAddressLine(0);
                                addresses.location  = address.getLatitude() + "," + address.getLongitude();
                                mBaseView.showAddressDetail(addresses, markerTitle);
                            } catch (Exception e) {
                                mBaseView.showError(null);
                            }
                        }
               }, throwable -> { geoAddress(point, markerTitle); });
        }
    }

    /**
     * The generation is incremented before disposing, so even the uncancellable geoLocationAddress
     * call is discarded when it returns.
     */
    public void cleanAllDisposable() {
        geoLocalRequestId++;
        if (mapDisposable != null && !mapDisposable.isDisposed()) {
            mapDisposable.dispose();
        }
        if (geoDisposable != null && !geoDisposable.isDisposed()) {
            geoDisposable.dispose();
        }
        if (apiDisposable != null && !apiDisposable.isDisposed()) {
            apiDisposable.dispose();
        }
        if (searchAddressDisposable != null && !searchAddressDisposable.isDisposed()) {
            searchAddressDisposable.dispose();
        }

    }

    /**
     * The same negated isDefault value is passed for all three boolean flags. The result is
     * delivered on the main thread, and code and empty-list handling match
     * geoAddressByLocalGEOData.
     */
    public void geoAddress(String point, final String markerTitle) {
        if (mBaseView == null) {
            return;
        }
        apiDisposable = App.getInstance().getSessionContext().getApiService().latlngToAddress(point, !mBaseView.isDefault(), !mBaseView.isDefault(), !mBaseView.isDefault())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addresses -> {
                    if (mBaseView == null) {
                        return;
                    }
                    if (addresses.getCode() == 0) {
                        if (addresses.getData() == null || addresses.getData().size() == 0) {
                            mBaseView.showError(addresses.getMessage());
                        } else {
                            mBaseView.showAddressDetail(addresses.getData().get(0), markerTitle);
                        }
                    } else {
                        mBaseView.showError(addresses.getMessage());
                    }
                }, throwable -> {
                    if (mBaseView == null) {
                        return;
                    }
                    mBaseView.showError(null);
                });
    }

    /**
     * Debounces map movement by cancelling any pending work and starting a 1500 ms timer on each
     * call. Only the last call in a burst reads the picker: calls at t=0 and t=1 s give one lookup
     * at t=2.5 s. The picker's x is used as latitude and y as longitude, and a null picker is
     * shown as an error. Timer errors are ignored.
     */
    public void geoByMap(final String markerTitle) {
        if (mBaseView == null) {
            return;
        }
        cleanAllDisposable();
        mapDisposable = Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    if (mBaseView == null) {
                        return;
                    }
                    Coordinate coordinate = mBaseView.getPicker();
                    if (coordinate == null) {
                        mBaseView.showError(null);
                    } else {
                        geoAddress((float) coordinate.x, (float) coordinate.y, markerTitle);
                    }
                }, throwable -> { });
    }

    /**
     * Requests the country list with type 4 and need_selected 1, adding geo_country_abbr only when
     * a default is given.
     */
    public void loadCountry(String defaultCountry) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("type", 4);
        parameters.put("need_selected", 1);

        if (!TextUtils.isEmpty(defaultCountry)) {
            parameters.put("geo_country_abbr", defaultCountry);
        }

        HttpOnNextListener<Results<Country>> listener = new HttpOnNextListener<Results<Country>>() {
            @Override
            public void onNext(Results<Country> countries) {
                if (mBaseView == null) {
                    return;
                }
                // A country already on the view wins, so a late response never overwrites the
                // user's choice. Otherwise the first entry flagged selected is used, and if none
                // is flagged nothing changes. Errors are ignored.
                if (mBaseView.getCountry() != null) {
                    return;
                }
                if (countries.getCode() == 0 && countries.getData() != null) {
                    Country temp = null;
                    for (Country tempCountry : countries.getData()) {
                        if (tempCountry.selected) {
                            temp = tempCountry;
                            break;
                        }
                    }
                    if (temp != null) {
                        mBaseView.setCountry(temp);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ProSub<Results<Country>> countryProSub = new ProSub(listener, mBaseView.getRootActivity(), true);
        App.instance.getSessionContext().getApiService().getCountries(countryProSub, parameters);
    }

    /**
     * Empty text is ignored. Without a selected country the form is cleared instead of searching.
     */
    public void searchAddress(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (mBaseView == null) {
            return;
        }
        if (mBaseView.getCountry() == null) {
            mBaseView.clearForm();
            return;
        }

        // Any search still in flight is cancelled first, so only the latest query's results reach
        // showAddressList while typing.
        if (searchAddressDisposable != null && !searchAddressDisposable.isDisposed()) {
            searchAddressDisposable.dispose();
        }

        searchAddressDisposable = App.getInstance().getSessionContext().getApiService().searchAddressToObservable(mBaseView.getCountry().geo_country_abbr, text)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResults -> {
                    if (mBaseView == null) {
                        return;
                    }
                    if (listResults.getCode() == 0) {
                        mBaseView.showAddressList(listResults.getData());
                    } else {
                        mBaseView.showNote(listResults.getMessage());
                    }
                }, throwable -> {
                    if (mBaseView == null) {
                        return;
                    }
                    mBaseView.showNote(null);
                });

    }

    /**
     * This variant goes through a ProSub and never assigns searchAddressDisposable. Its request
     * therefore cannot be cancelled by later searches or by cleanAllDisposable, and the dispose
     * below only stops a stream started by searchAddress.
     */
    @Deprecated
    public void searchAddressAndShowLoading(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (mBaseView == null) {
            return;
        }
        if (mBaseView.getCountry() == null) {
            mBaseView.clearForm();
            return;
        }

        if (searchAddressDisposable != null && !searchAddressDisposable.isDisposed()) {
            searchAddressDisposable.dispose();
        }
        ProSub<Results<EASIAddress>> proSub = new ProSub<>(new HttpOnNextListener<Results<EASIAddress>>() {
            @Override
            public void onNext(Results<EASIAddress> listResults) {
                if (mBaseView == null) {
                    return;
                }
                if (listResults.getCode() == 0) {
                    mBaseView.showAddressList(listResults.getData());
                } else {
                    mBaseView.showNote(listResults.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mBaseView != null) {
                    mBaseView.showNote(null);
                }
            }
        }, (mBaseView != null ? mBaseView.getRootActivity() : null), true);
        App.getInstance().getSessionContext().getApiService().searchAddress(proSub, mBaseView.getCountry().geo_country_abbr, text);

    }

    /**
     * Public entry for a coordinate lookup: it cancels everything pending before starting the
     * geocoder-then-backend chain.
     */
    public void geoAddress(float latitude, float longitude,  String markerTitle) {
        if (mBaseView == null) {
            return;
        }
        cleanAllDisposable();
        startGeoAddress(latitude, longitude, markerTitle);
    }
}
