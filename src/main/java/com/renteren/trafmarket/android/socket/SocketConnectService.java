/*
 * Keeps a TCP link to the host named by the socket_host string resource, checks it on a timer and
 * reconnects when it fails. onCreate starts a SocketDataThread and takes its write handler. MyBind
 * methods build short JSON-like texts and post them to that handler, which frames and writes them
 * on the socket thread. Frames read by the thread's reader come back on mReceiveHandle as a Bundle
 * with "data" and "order". Order 16 is parsed as a ranking list and order 18 as an order-finished
 * notice; both results go to the static mOnDataCallBack.
 */
package com.renteren.trafmarket.android.socket;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.trafmarket.renteren.com.projectlib.base.BaseActivity;
import android.trafmarket.renteren.com.projectlib.utils.LogUtil;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.BeanAuthor;
import com.renteren.trafmarket.android.bean.BeanAuthorSuccess;
import com.renteren.trafmarket.android.customizeview.CustomizeAuthorSuccessDialog;
import com.renteren.trafmarket.android.pager.hyauctionorderdetail.HyAuctionOrderDetailActivity;
import com.renteren.trafmarket.android.utils.JudgmentUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class SocketConnectService extends Service {
    private SocketDataThread mSocketDataThread;
    private final String TAG = "kim";
    private String ip;
    private Handler mSendHandler;
    private MyBind myBind;
    private final int DETECTION_CYCLE = 1000;//初始心跳周期
    private final int DETECTION_CYCLE1 = 7000;//正常服务周期
    public static final int SEND_A_MESSAGE = 1;
    public static final int LINK_ERROR = 2;
    private final int BIND_UID = 20;//绑定uid
    private final int ATTENTION = 10;//关注
    private final int UN_ATTENTION = 12;//取消

    /**
     * Probes the link by sending one urgent byte. A null client gives false. Any exception also
     * gives false, including one raised because mSocketDataThread is null.
     */
    public boolean isConnected() {
        boolean flag = false;

        try {
            if (mSocketDataThread.client != null) {
                mSocketDataThread.client.sendUrgentData(0xFF);
                flag = true;
            }
        } catch (Exception e) {
            return false;
        }
        return flag;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "服务启动");
        // ip must be read before startSocketConnent, because the thread is built with it.
        ip = getString(R.string.socket_host);
        // Blocks the calling thread for the one-second sleep, then until the socket thread has
        // finished its connect attempt and built its handler.
        startSocketConnent();
        myBind = new MyBind();
        // The first check runs after DETECTION_CYCLE (1000 ms). Each later check schedules the
        // next one.
        mLooperHandle.sendEmptyMessageDelayed(SEND_A_MESSAGE, DETECTION_CYCLE);
        LogUtil.e(getIp());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return myBind;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending checks are dropped first, so no check can start a restart while the link is
        // being torn down.
        mLooperHandle.removeCallbacksAndMessages(null);
        // Closing the socket makes the reader thread's blocked read throw, which ends that thread.
        mSocketDataThread.stopService();
        Message msg = new Message();
        // R.id.quit makes SocketDataHandler close its output streams on the socket thread; the
        // looper then quits once that message is handled, which ends SocketDataThread.run().
        msg.what = R.id.quit;
        mSendHandler.sendMessage(msg);
        mSendHandler.getLooper().quitSafely();
        mReceiveHandle.removeCallbacksAndMessages(null);
        mSendHandler = null;
    }

    /**
     * Binder returned to bound clients. Each method puts the id unquoted into a single-quoted text
     * and sends it with its order code: BIND_UID 20, ATTENTION 10 or UN_ATTENTION 12. For example,
     * uid "42" is sent as {'uid':42}.
     */
    public class MyBind extends Binder {
        public void bindUid(String uid) {
            String json = "{'uid':" + uid + "}";
            // getBytes uses the platform default charset.
            sendMessage(json.getBytes(), BIND_UID);
            LogUtil.i("绑定 uids");
        }

        public void goAttention(String tid) {
            String json = "{'tid':" + tid + "}";
            sendMessage(json.getBytes(), ATTENTION);
            LogUtil.i("绑定 tid");
        }

        public void goUnAttention(String tid) {
            String json = "{'tid':" + tid + "}";
            sendMessage(json.getBytes(), UN_ATTENTION);
            LogUtil.i("绑定 tid");
        }
    }

    /**
     * The receive handler is set before start() so the reader thread has a target. getHandler()
     * waits on the thread's latch, so mSendHandler is set only after run() has created the
     * SocketDataHandler.
     */
    public void startSocketConnent() {
        mSocketDataThread = new SocketDataThread(this, ip);
        mSocketDataThread.setReceiveHandle(mReceiveHandle);
        mSocketDataThread.start();
        SystemClock.sleep(1000);
        mSendHandler = mSocketDataThread.getHandler();
    }

    /**
     * Returns the first non-loopback IPv4 address, in the order the interfaces and their addresses
     * are listed. Returns an empty string when there is none or on SocketException. In the shown
     * code it is only logged.
     */
    public String getIp() {
        String ipaddress = "";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces();
            // 遍历所用的网络接口
            while (en.hasMoreElements()) {
                // 得到每一个网络接口绑定的所有ip
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                // 遍历每一个接口绑定的所有ip
                while (inet.hasMoreElements()) {
                    InetAddress address = inet.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        ipaddress = address.getHostAddress();
                        return ipaddress;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ipaddress;
    }

    /**
     * Needs mSendHandler to be set by startSocketConnent. arg1 carries the order code and obj the
     * payload, which SocketDataHandler.decode frames and writes.
     */
    private void sendMessage(byte[] json, int order) {
        Message msg = new Message();
        msg.what = R.id.decode;
        msg.arg1 = order;
        msg.obj = json;
        mSendHandler.sendMessage(msg);
        LogUtil.i("发送了请求 sendMessage");
    }


    /**
     * Heartbeat on the main looper. If there is no send handler or the probe fails, it restarts
     * the link and checks again after 1000 ms; otherwise it checks again after 7000 ms. Other what
     * values, such as LINK_ERROR posted by SocketDataHandler, are ignored.
     */
    public Handler mLooperHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SEND_A_MESSAGE) {
                // isConnected() runs here and again in the condition below, so each tick sends two
                // probe bytes.
                Log.i(TAG, "新方法是否连接" + isConnected());
                if (mSendHandler == null || !isConnected()) {
                    Log.i(TAG, "错误的消息,重启链接");
                    restartSocketConnent();
                    mLooperHandle.sendEmptyMessageDelayed(SEND_A_MESSAGE, DETECTION_CYCLE);
                } else {
                    Log.i(TAG, "正确的消息");
                    mLooperHandle.sendEmptyMessageDelayed(SEND_A_MESSAGE, DETECTION_CYCLE1);
                }
            }
        }
    };

    /**
     * Unlike onDestroy this calls quit(), which drops messages still queued on the old looper.
     * startSocketConnent then blocks the main thread again while the new link is built.
     */
    public void restartSocketConnent() {
        Message msg = new Message();
        msg.what = R.id.quit;
        mSendHandler.sendMessage(msg);
        mSendHandler.getLooper().quit();
        mSendHandler = null;
        // Closing the old socket ends the old reader thread before the new one starts.
        mSocketDataThread.stopService();
        startSocketConnent();
    }


    // 拍卖的排名和订单的完成发送
    public static final int ORDER_GET_PHOTO = 0x1b9;

    @SuppressLint("HandlerLeak")
    private Handler mReceiveHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.i(TAG, "接收到消息");
            Bundle data = msg.getData();
            if (null == data) {
                Log.i(TAG, "the_data is empty!");
            } else {
                Log.i(TAG, "打印获取到的信息" + data.getString("data"));
                String datas = data.getString("data");
                int order = data.getInt("order");
                switch (order) {
                    case 16:   //这是拍卖的排名信息发送
                        List<BeanAuthor> rankings;
                        try {
                            Gson gson = new Gson();
                            // The TypeToken keeps the List<BeanAuthor> element type for Gson. A
                            // parse error is caught and logged, and the callback is then skipped.
                            rankings = gson.fromJson(datas, new TypeToken<List<BeanAuthor>>() {
                            }.getType());//解析
                            if (mOnDataCallBack != null)
                                mOnDataCallBack.onAuctionDetailCallBack(rankings);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 18:  //订单完成
                        BeanAuthorSuccess beanAuthorSuccess;
                        try {
                            Gson gson = new Gson();
                            beanAuthorSuccess = gson.fromJson(datas, BeanAuthorSuccess.class);//解析
                            // The dialog is shown only when the body parsed, JudgmentUtils.is1(self)
                            // holds and an activity is open. It is attached to the last entry of
                            // BaseActivity.activities.
                            if (beanAuthorSuccess != null && JudgmentUtils.is1(beanAuthorSuccess.self) && !BaseActivity.activities.isEmpty()) {
                                CustomizeAuthorSuccessDialog dialog = new CustomizeAuthorSuccessDialog(BaseActivity.activities.get(BaseActivity.activities.size() - 1), beanAuthorSuccess.title);
                                dialog.setExitTrueText(new CustomizeAuthorSuccessDialog.onExitTrueListenter() {
                                    @Override
                                    public void onClick() {
                                        // The last activity is looked up again at click time, so
                                        // the target may differ from the activity the dialog was
                                        // attached to. The order number goes in the "ono" extra.
                                        Intent intent = new Intent(BaseActivity.activities.get(BaseActivity.activities.size() - 1), HyAuctionOrderDetailActivity.class);
                                        intent.putExtra("ono", beanAuthorSuccess.ono);
                                        BaseActivity.activities.get(BaseActivity.activities.size() - 1).startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                            // Called whether or not the dialog was shown. The value can be null,
                            // since Gson returns null for empty input.
                            if (mOnDataCallBack != null)
                                mOnDataCallBack.onFinishCallBack(beanAuthorSuccess);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Static, so one listener serves every instance. setOnDataCallBack replaces it, and null turns
     * delivery off.
     */
    public static OnDataCallBack mOnDataCallBack;

    public interface OnDataCallBack {
        /**
         * 订单完成
         */
        void onFinishCallBack(BeanAuthorSuccess beanAuthorSuccess);

        /**
         * 拍卖详情的回复
         */
        void onAuctionDetailCallBack(List<BeanAuthor> rankings);
    }

    public static void setOnDataCallBack(OnDataCallBack callBack) {
        mOnDataCallBack = callBack;
    }
}
