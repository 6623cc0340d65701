/*
 * Holds typed references to the views of the room details layout, so callers can reach them
 * without doing their own lookups. Both inflate overloads build R.layout.activity_room_details and
 * pass its root to bind. Bind finds each required child by id and either returns a filled binding
 * or throws, naming the first id it could not find. A binding never changes after it is built, and
 * getRoot returns the same view that bind received.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syribex.wcflyakeed.R;

/**
 * Implements ViewBinding so that generic code can reach the layout's root through getRoot without
 * knowing the concrete binding class.
 */
public final class ActivityRoomDetailsBinding implements ViewBinding {
    /**
     * The root (outer) view.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Same object as rootView: bind takes it from the cast root rather than from a lookup, so it
     * can never be the missing view.
     */
    @NonNull
    public final CoordinatorLayout activityRoomDetails;

    @NonNull
    public final AppBarLayout appBarRoomDetails;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnInvisible;

    @NonNull
    public final Button btnSelectRoom;

    @NonNull
    public final CollapsingToolbarLayout ctRoomDetails;

    @NonNull
    public final FrameLayout frmBottomPriceSelect;

    @NonNull
    public final ImageView imgInfoRoomPrice;

    @NonNull
    public final ImageView imgRoomDetails;

    @NonNull
    public final RelativeLayout relFrmBottomPriceSelect;

    @NonNull
    public final Toolbar toolbarRoomDetails;

    @NonNull
    public final TextView tvwIncludesVatLabel;

    @NonNull
    public final TextView tvwRoomDetailsTitle;

    @NonNull
    public final TextView tvwRoomPrice;

    @NonNull
    public final TextView tvwRoomTotalPriceLabel;

    @NonNull
    public final TextView tvwRoomsAndNight;

    private ActivityRoomDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout activityRoomDetails, @NonNull AppBarLayout appBarRoomDetails,
            @NonNull ImageButton btnBack, @NonNull ImageButton btnInvisible,
            @NonNull Button btnSelectRoom, @NonNull CollapsingToolbarLayout ctRoomDetails,
            @NonNull FrameLayout frmBottomPriceSelect, @NonNull ImageView imgInfoRoomPrice,
            @NonNull ImageView imgRoomDetails, @NonNull RelativeLayout relFrmBottomPriceSelect,
            @NonNull Toolbar toolbarRoomDetails, @NonNull TextView tvwIncludesVatLabel,
            @NonNull TextView tvwRoomDetailsTitle, @NonNull TextView tvwRoomPrice,
            @NonNull TextView tvwRoomTotalPriceLabel, @NonNull TextView tvwRoomsAndNight) {
        this.rootView = rootView;
        this.activityRoomDetails = activityRoomDetails;
        this.appBarRoomDetails = appBarRoomDetails;
        this.btnBack = btnBack;
        this.btnInvisible = btnInvisible;
        this.btnSelectRoom = btnSelectRoom;
        this.ctRoomDetails = ctRoomDetails;
        this.frmBottomPriceSelect = frmBottomPriceSelect;
        this.imgInfoRoomPrice = imgInfoRoomPrice;
        this.imgRoomDetails = imgRoomDetails;
        this.relFrmBottomPriceSelect = relFrmBottomPriceSelect;
        this.toolbarRoomDetails = toolbarRoomDetails;
        this.tvwIncludesVatLabel = tvwIncludesVatLabel;
        this.tvwRoomDetailsTitle = tvwRoomDetailsTitle;
        this.tvwRoomPrice = tvwRoomPrice;
        this.tvwRoomTotalPriceLabel = tvwRoomTotalPriceLabel;
        this.tvwRoomsAndNight = tvwRoomsAndNight;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // For both inflate paths this is the layout's own top view, not the parent, even when
        // attachToParent was true.
        return rootView;
    }

    @NonNull
    public static ActivityRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not resolved against a container and
        // nothing is attached, so the caller must add the root to a view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, so bind receives the CoordinatorLayout. The parent is still used to build
        // layout params for the root.
        View root = inflater.inflate(R.layout.activity_room_details, parent, false);
        // When this is true, parent must be non-null, because the root is added to it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomDetailsBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found, for the error message
        int id;
        // Each step sets id before its lookup, so a null result breaks out of this labeled block
        // with id naming that view. The return at the end of the block runs only when all fifteen
        // lookups succeed.
        missingId: {
            // The cast throws ClassCastException if the view passed in is not a CoordinatorLayout,
            // before any lookup runs.
            CoordinatorLayout activityRoomDetails = (CoordinatorLayout) rootView;

            id = R.id.appBarRoomDetails;
            // findViewById searches rootView and all its descendants. The typed assignment casts
            // the result, so a view of another class under this id throws ClassCastException
            // instead of taking the break.
            AppBarLayout appBarRoomDetails = rootView.findViewById(id);
            if (appBarRoomDetails == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so only the first missing view is reported. For
            // example, if both btnBack and tvwRoomPrice are absent, the break happens here with id
            // equal to R.id.btnBack.
            id = R.id.btnBack;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnInvisible;
            ImageButton btnInvisible = rootView.findViewById(id);
            if (btnInvisible == null) {
                break missingId;
            }

            id = R.id.btnSelectRoom;
            Button btnSelectRoom = rootView.findViewById(id);
            if (btnSelectRoom == null) {
                break missingId;
            }

            id = R.id.ctRoomDetails;
            CollapsingToolbarLayout ctRoomDetails = rootView.findViewById(id);
            if (ctRoomDetails == null) {
                break missingId;
            }

            id = R.id.frmBottomPriceSelect;
            FrameLayout frmBottomPriceSelect = rootView.findViewById(id);
            if (frmBottomPriceSelect == null) {
                break missingId;
            }

            id = R.id.imgInfoRoomPrice;
            ImageView imgInfoRoomPrice = rootView.findViewById(id);
            if (imgInfoRoomPrice == null) {
                break missingId;
            }

            id = R.id.imgRoomDetails;
            ImageView imgRoomDetails = rootView.findViewById(id);
            if (imgRoomDetails == null) {
                break missingId;
            }

            id = R.id.relFrmBottomPriceSelect;
            RelativeLayout relFrmBottomPriceSelect = rootView.findViewById(id);
            if (relFrmBottomPriceSelect == null) {
                break missingId;
            }

            id = R.id.toolbarRoomDetails;
            Toolbar toolbarRoomDetails = rootView.findViewById(id);
            if (toolbarRoomDetails == null) {
                break missingId;
            }

            id = R.id.tvwIncludesVatLabel;
            TextView tvwIncludesVatLabel = rootView.findViewById(id);
            if (tvwIncludesVatLabel == null) {
                break missingId;
            }

            id = R.id.tvwRoomDetailsTitle;
            TextView tvwRoomDetailsTitle = rootView.findViewById(id);
            if (tvwRoomDetailsTitle == null) {
                break missingId;
            }

            id = R.id.tvwRoomPrice;
            TextView tvwRoomPrice = rootView.findViewById(id);
            if (tvwRoomPrice == null) {
                break missingId;
            }

            id = R.id.tvwRoomTotalPriceLabel;
            TextView tvwRoomTotalPriceLabel = rootView.findViewById(id);
            if (tvwRoomTotalPriceLabel == null) {
                break missingId;
            }

            id = R.id.tvwRoomsAndNight;
            TextView tvwRoomsAndNight = rootView.findViewById(id);
            if (tvwRoomsAndNight == null) {
                break missingId;
            }

            // rootView is cast again because the parameter is typed View. Both of the first two
            // arguments refer to the same object.
            return new ActivityRoomDetailsBinding((CoordinatorLayout) rootView,
                    activityRoomDetails, appBarRoomDetails, btnBack, btnInvisible, btnSelectRoom,
                    ctRoomDetails, frmBottomPriceSelect, imgInfoRoomPrice, imgRoomDetails,
                    relFrmBottomPriceSelect, toolbarRoomDetails, tvwIncludesVatLabel,
                    tvwRoomDetailsTitle, tvwRoomPrice, tvwRoomTotalPriceLabel, tvwRoomsAndNight);
        }
        // The id still holds the lookup that failed. Its name has the form
        // "com.syribex.wcflyakeed:id/btnBack".
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so bind never returns a binding with some views missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
