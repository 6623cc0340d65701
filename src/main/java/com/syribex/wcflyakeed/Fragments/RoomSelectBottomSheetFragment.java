/*
 * A bottom-sheet dialog that shows the room-selection layout. newInstance() builds it with no
 * arguments. onCreateView inflates the layout and returns that view as the sheet's content.
 */
package com.syribex.wcflyakeed.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syribex.wcflyakeed.R;

public class RoomSelectBottomSheetFragment extends BottomSheetDialogFragment {

    public static RoomSelectBottomSheetFragment newInstance() {

        return new RoomSelectBottomSheetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,final Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view to its own
        // container. Attaching it here as well would add it twice.
        View v = inflater.inflate(R.layout.bottom_select_room_fragment,container,false);

        TextView roomsCount=v.findViewById(R.id.rooms_count);
        TextView roomsType=v.findViewById(R.id.room_type);
        Button btnAddRooms=v.findViewById(R.id.add_rooms);
        return v;
    }
}
