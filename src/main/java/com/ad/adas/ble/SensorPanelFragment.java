/*
 * Shows four SensorInfoView tiles, one for each sensor id from 0 to 3, all sharing one
 * StudyDeleteBar. onCreateView binds the views, seeds each from TpmsProtocolHelper.getReading and
 * starts them disabled. onSensorData then sends each live TpmsMessage to a tile by sensor id and
 * refreshes it. Readings come from BleActivityHandler or from the SensorDataHandler in
 * dataHandler. onPause stops any blinking, which needs the views that onCreateView binds.
 */
package com.ad.adas.ble;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ad.adas.ble.protocol.TpmsMessage;
import com.ad.adas.ble.protocol.TpmsProtocolHelper;

import java.util.Random;
import com.ad.adas.R;

public final class SensorPanelFragment extends Fragment implements View.OnClickListener {

    private SensorInfoView sensor0View;
    private SensorInfoView sensor3View;
    private SensorInfoView sensor2View;
    private SensorInfoView sensor1View;
    private StudyDeleteBar studyDeleteBar;

    /**
     * nextInt(max) gives 0 to max-1, the remainder by max-min+1 gives 0 to max-min, and adding min
     * gives min to max inclusive; for 230 and 280, a draw of 279 gives 279 % 51 = 24, so the
     * result is 254.
     */
    public static int randomInRange(int min, int max){
        Random random = new Random();
        return random.nextInt(max)%(max-min+1) + min;
    }
    
    /**
     * Bound to this fragment; a message 1 sent here starts the 500 ms simulated-reading loop.
     */
    Handler dataHandler = new SensorDataHandler(this);
    
	public SensorPanelFragment(){}

    public static SensorPanelFragment newInstance(){
        return new SensorPanelFragment();
    }

    public final void onSensorData(TpmsMessage msg) {
        // Ids 1 and 2 go to the crossed fields: id 2 to sensor1View and id 1 to sensor2View. That
        // matches the crossed layout ids below, so id n reaches the view laid out as sensorn_view.
        // Ids outside 0 to 3 are ignored.
        if(msg.getSensorId() == 0){
            sensor0View.setSensorData(msg);
            sensor0View.refresh();

        }else if(msg.getSensorId() == 3){
            sensor3View.setSensorData(msg);
            sensor3View.refresh();

        }else if(msg.getSensorId() == 2){
            sensor1View.setSensorData(msg);
            sensor1View.refresh();

        } else if(msg.getSensorId() == 1) {
            sensor2View.setSensorData(msg);
            sensor2View.refresh();
        }
    }

    @Override
    public final void onClick(View v) {
	}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        if(view!=null){
        TpmsProtocolHelper helper = TpmsProtocolHelper.getInstance();
            sensor0View = (SensorInfoView) view.findViewById(R.id.sensor0_view);
            sensor3View = (SensorInfoView) view.findViewById(R.id.sensor3_view);
            // sensor1View holds the sensor2_view layout, and sensor2View holds sensor1_view.
            sensor1View = (SensorInfoView) view.findViewById(R.id.sensor2_view);
            sensor2View = (SensorInfoView) view.findViewById(R.id.sensor1_view);
            studyDeleteBar = (StudyDeleteBar) view.findViewById(R.id.study_delete_bar);

            sensor0View.setIndex(0);
            sensor0View.setSensorData(helper.getReading(0));
            sensor1View.setIndex(1);
            sensor1View.setSensorData(helper.getReading(1));
            sensor2View.setIndex(2);
            sensor2View.setSensorData(helper.getReading(2));
            sensor3View.setIndex(3);
            sensor3View.setSensorData(helper.getReading(3));

            // All four tiles share one StudyDeleteBar.
            sensor0View.setStudyBar(studyDeleteBar);
            sensor3View.setStudyBar(studyDeleteBar);
            sensor1View.setStudyBar(studyDeleteBar);
            sensor2View.setStudyBar(studyDeleteBar);

            sensor0View.refresh();
            sensor3View.refresh();
            sensor1View.refresh();
            sensor2View.refresh();
        	
        	// The tiles start disabled until setSensorsEnabled(true) is called.
        	setSensorsEnabled(false);
        }
        return view;
    }

	@Override
    public final void onPause() {
	    // The four views are bound only by onCreateView, so they must be set before this runs.
	    sensor0View.stopBlink();
	    sensor3View.stopBlink();
        sensor2View.stopBlink();
        sensor1View.stopBlink();
        super.onPause();
    }

	@Override
	public final void onStart() {
		super.onStart();
    }

    @Override
    public final void onStop() {
    	super.onStop();
    }
// -------------------------------------------------------------------------
//                            Public methods
// -------------------------------------------------------------------------

	public final void setSensorsEnabled(boolean enabled) {
		sensor0View.setEnabled(enabled);
		sensor3View.setEnabled(enabled);
		sensor2View.setEnabled(enabled);
		sensor1View.setEnabled(enabled);
    }
}
