/*
 * Lists cities behind a header row: position 0 is a location panel with search, choose and
 * need-service controls, and later positions show cities. The cities come from CityHelper on
 * construction or from setNewData. View types are the ITEM_TYPE ordinals, and onCreateViewHolder
 * and onBindViewHolder use them to pick the holder and wire its clicks. Every click is forwarded
 * to the SupportClickListener if one is set and is also reported to the Sensors analytics helper.
 * getSpanSize gives the header four spans and each city one span.
 */
package com.ralleria.customer.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.ralleria.component.design.widget.BaseButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralleria.customer.R;
import com.ralleria.customer.control.CityHelper;
import com.ralleria.customer.sdk.model.location.City;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class NoSupportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<City> data;
    private LayoutInflater layoutInflater;
    private SupportClickListener supportOnclickListener;
    private Context context;

    /**
     * The ordinals double as view type ids: TYPE_LOCATION is 0 and TYPE_CITY is 1.
     */
    private enum ITEM_TYPE {
        TYPE_LOCATION,
        TYPE_CITY
    }

    public NoSupportAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        data = CityHelper.getInstance().getCities2();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header; every other position is a city.
        if (position == 0) {
            return ITEM_TYPE.TYPE_LOCATION.ordinal();
        }


        return ITEM_TYPE.TYPE_CITY.ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class rather than by view type, so the holder built in
        // onCreateViewHolder decides which branch runs.
        if (holder instanceof LocationViewHolder) {
            LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
            // Listeners are reattached on every bind, and each checks for a listener at click
            // time, so a listener set later still receives clicks.
            locationViewHolder.mSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null != supportOnclickListener) {
                        supportOnclickListener.onSearchClicked();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            locationViewHolder.mChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null != supportOnclickListener) {
                        supportOnclickListener.onChooseClicked();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            locationViewHolder.mNeedService.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null != supportOnclickListener) {
                        supportOnclickListener.onNeedServiceClicked();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        else if (holder instanceof CityViewHolder) {
            // Positions are shifted by one for the header: position 1 shows the first city, and
            // position n shows city n-1.
            final City city = data.get(position-1);
            CityViewHolder cityViewHolder = (CityViewHolder) holder;
            cityViewHolder.mCityName.setText(city.getName());
            // The city is captured on each bind, so a recycled row reports the city it currently
            // shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null != supportOnclickListener) {
                        supportOnclickListener.onCityClicked(city);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reports a single item, so only the header at position 0 is shown and the city branch is
        // not reached while this holds.
        return 1;
    }

    public int getSpanSize(int position) {
        // The header takes 4 spans, so in a four-span grid it fills its own row; each city takes
        // one span.
        if (position == 0) {
            return 4;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Any view type other than TYPE_LOCATION gets a city holder.
        if (ITEM_TYPE.TYPE_LOCATION.ordinal() == viewType) {
            vh = new LocationViewHolder(layoutInflater.inflate(R.layout.view_supporting_location, parent, false));
            return vh;
        }

        vh = new CityViewHolder(layoutInflater.inflate(R.layout.item_city, parent, false));
        return vh;
    }

    public void setNewData(List<City> list) {
        // A null list becomes an empty one, so later lookups never hit null; a non-null list is
        // kept as given.
        data = (list == null) ? new ArrayList<City>() : list;
        notifyDataSetChanged();
    }

    public void setSupportOnclickListener(SupportClickListener supportOnclickListener) {
        this.supportOnclickListener = supportOnclickListener;
    }

    public interface SupportClickListener {
        void onCityClicked(City city);
        void onSearchClicked();
        void onChooseClicked();
        void onNeedServiceClicked();
    }

    /**
     * These holders are inner, non-static classes; ButterKnife.bind fills their annotated fields
     * from the row view.
     */
    public class CityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.city_name)TextView mCityName;
        public CityViewHolder (@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.need_service)TextView mNeedService;
        @BindView(R.id.search)BaseButton mSearch;
        @BindView(R.id.choose)BaseButton mChoose;
        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
