/*
 * Turns codes from the BLE service into progress dialogs, timeouts, sensor updates and toasts on
 * the activity. Each long step follows one pattern. A start code posts a timeout Runnable held by
 * the activity and shows a progress dialog. The matching success code removes that Runnable, hides
 * the dialog and shows a toast. A code in the 1000 range also removes it and makes
 * TpmsProtocolHelper drop the pending operation. The pairs are 3 with a CONNECTED state change,
 * 16/14, 19/17, 20/22 and 23/25.
 */
package com.ad.adas.ble;

import android.os.Handler;
import android.os.Message;

import com.ad.adas.ble.protocol.TpmsMessage;
import com.ad.adas.ble.protocol.TpmsProtocolHelper;
import com.ad.adas.R;

import java.lang.ref.WeakReference;

final class BleActivityHandler extends Handler {
    /**
     * Weak, so a delayed message still queued here does not keep a finished activity in memory;
     * once it is collected, get() returns null and every message is ignored.
     */
    private final WeakReference activityRef;

    public BleActivityHandler(BleActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public final void handleMessage(Message message) {
        BleActivity activity = (BleActivity) activityRef.get();
        // Shared protocol singleton; only the cancel cases below use it, to clear the state of the
        // abandoned operation.
        TpmsProtocolHelper helper = TpmsProtocolHelper.getInstance();
        if (activity != null) {
            switch (message.what) {
                case 3:
                    // start progress bar while connecting
                    postDelayed(activity.lostConnectionTask, 30000L);
                    // The code 1000 passed here matches case 1000 below, which removes this timer
                    // and calls handleLostConnection.
                    activity.showProgressDialog(R.string.tpms_scanning_device, 1000);
                    break;
                case BleService.MSG_STATE_CHANGED:
                    // arg1 carries a BleState ordinal, as BleServiceHandler sends state.ordinal();
                    // a value outside 0 to 6 would throw ArrayIndexOutOfBoundsException.
                    activity.setState(BleState.values()[message.arg1]);
                    // connected: cancel the connection timeout
                    if (activity.state == BleState.CONNECTED) {
                        removeCallbacks(activity.lostConnectionTask);
                        activity.hideProgress();
                    }
                    break;
                case 5:
                    message.getData();
                    break;
                case 8:
                    // Cases 8 and 11 both hand message.obj, which must be a TpmsMessage, to the
                    // panel fragment; BleServiceHandler relays 11 with the same obj.
                    activity.fragment.onSensorData((TpmsMessage) message.obj);
                    break;
                case 11:
                    activity.fragment.onSensorData((TpmsMessage) message.obj);
                    break;
                // Pairing confirmed: cancel the 300 s timeout armed by case 16.
                case 14:
                    removeCallbacks(activity.pairingTimeoutTask);
                    // dismiss progress bar
                    activity.hideProgress();
                    activity.showToast(R.string.tpms_pair_succed);
                    break;
                case 16:
                    // start progress bar
                    postDelayed(activity.pairingTimeoutTask, 300000L);
                    // Like 1003, 1004 and 1005 in the steps below, 1002 matches the cancel case
                    // that undoes this step.
                    activity.showProgressDialog(R.string.tpms_pairing, 1002);
                    break;
                case 17:
                    // BleServiceHandler relays 17 unchanged to every client.
                    removeCallbacks(activity.removalTimeoutTask);
                    // dismiss progress bar
                    activity.hideProgress();
                    activity.showToast(R.string.tpms_remove_sensor_succed);
                    break;
                case 19:
                    // start progress bar
                    postDelayed(activity.removalTimeoutTask, 3000L);
                    activity.showProgressDialog(R.string.tpms_removing_sensor, 1003);
                    break;
                // The earlier timeout is removed before posting again, so repeated 20s restart
                // one 3 s timer instead of stacking timers.
                case 20:
                    // Case 20 follows a sent packet whose first byte is 10.
                    removeCallbacks(activity.pressureTimeoutTask);
                    postDelayed(activity.pressureTimeoutTask, 3000L);
                    activity.showProgressDialog(R.string.tpms_setting_pressure, 1005);
                    break;
                case 22:
                    removeCallbacks(activity.pressureTimeoutTask);
                    activity.hideProgress();
                    activity.showToast(R.string.tpms_set_pressure_succed);
                    break;
                case 23:
                    // start progress bar
                    postDelayed(activity.resetTimeoutTask, 3000L);
                    activity.showProgressDialog(R.string.tpms_reseting, 1004);
                    break;
                case 25:
                    removeCallbacks(activity.resetTimeoutTask);
                    // dismiss progress bar
                    activity.hideProgress();
                    activity.showToast(R.string.tpms_reset_succed);
                    break;

                // timeouts of the progress steps above
                case 1000:
                    // Each cancel case first removes its own timer, so the timeout Runnable cannot
                    // run after the step has been abandoned.
                    removeCallbacks(activity.lostConnectionTask);
                    // Unlike the other cancel cases, this one calls handleLostConnection instead
                    // of hideProgress.
                    activity.handleLostConnection();
                    activity.showToast(R.string.tpms_usr_cancel_scaning);
                    break;
                case 1002:
                    removeCallbacks(activity.pairingTimeoutTask);
                    // Tells the helper to stop the pending pairing.
                    helper.cancelPairing();
                    activity.hideProgress();
                    activity.showToast(R.string.tpms_usr_cancel_pairing);
                    break;
                case 1003:
                    removeCallbacks(activity.removalTimeoutTask);
                    activity.hideProgress();
                    helper.clearRemovingSensor();
                    activity.showToast(R.string.tpms_cancle_remove_sensor);
                    break;
                case 1004:
                    removeCallbacks(activity.resetTimeoutTask);
                    activity.hideProgress();
                    helper.clearWaitingForAck();
                    activity.showToast(R.string.tpms_cancle_reset);
                    break;
                case 1005:
                    removeCallbacks(activity.pressureTimeoutTask);
                    activity.hideProgress();
                    helper.clearSettingPressure();
                    activity.showToast(R.string.tpms_cancle_set_pressure);
                    break;

                default:
                    break;
            }
        }
        // Runs even when the activity is gone; the base Handler implementation does nothing.
        super.handleMessage(message);
    }
}
