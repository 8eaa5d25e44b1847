/*
 * Writes outgoing frames on the socket thread's looper. It is built with the socket, which may be
 * unconnected if the connect attempt failed, and wraps the socket's output stream. A R.id.decode
 * message frames and writes a payload, and R.id.quit closes the streams. Each frame is three
 * big-endian ints (total length, order, type 1) followed by the payload.
 */
package com.renteren.trafmarket.android.socket;

import android.os.Handler;
import android.os.Message;
import android.trafmarket.renteren.com.projectlib.utils.LogUtil;
import android.util.Log;

import com.renteren.trafmarket.android.R;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class SocketDataHandler extends Handler {
    private static final String TAG = "SocketDataHandler";
    private Socket m_client;
    private long m_data = 0;
    private static int count = 0;
    private SocketConnectService mService;
    private OutputStream osSend;
    private DataOutputStream outs;
    private boolean mWriting = false;
    /**
     * If the socket is null or getOutputStream throws, outs stays null and the error is only
     * logged.
     */
    SocketDataHandler(SocketConnectService service, Socket m_socket) {
        Log.e(TAG, "TransferDataHandler in");
        mService = service;
        m_client = m_socket;

        m_data = System.currentTimeMillis();

        try {
            if (null != m_client) {
                osSend = m_client.getOutputStream();
                if (null != osSend) {

                    outs = new DataOutputStream(osSend);

                } else {
                    Log.d(TAG, "osSend is null");
                }
            } else {
                Log.d(TAG, "m_client is null");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message message) {
        LogUtil.i("发送了请求 handleMessages");
        switch (message.what) {
            case R.id.decode:
                // mWriting is true only while the write runs; getWriteState exposes it.
                mWriting = true;
                decode(((byte[]) message.obj), message.arg1);
                LogUtil.i("发送了请求 handleMessage");
                mWriting = false;
                break;
            case R.id.quit:
                Log.d(TAG, "pat12345 quit");
                mWriting = true;
                try {
                    // Closing a socket's output stream closes the socket, so the reader thread's
                    // next read fails.
                    osSend.close();
                    outs.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public boolean getWriteState() {
        return mWriting;
    }

    private void genProtocol(DataOutputStream out, byte[] data, int order)
            throws IOException {
        // The length counts the whole frame, including its own four bytes: a 10-byte payload gives
        // 10 + 12 = 22.
        int len = data.length + 12;

        LogUtil.i("发送了请求 长度" + len);

        out.writeInt(len);
        out.writeInt(order);//消息种类
        out.writeInt(1);//类型 1.json
        out.write(data);
        out.flush();
        LogUtil.i("发送了请求 genProtocol");

    }

    public void decode(byte[] data, int order) {
        Log.d("pat", "发送了消息 ...  ");

        // When the socket is not connected the payload is dropped and only logged.
        if (m_client != null && m_client.isConnected()) {
            try {
                genProtocol(outs, data, order);
            } catch (Exception e) {
                Log.d("pat", "发送异常重启消息 ");
                // On a write failure the service is notified and a quit is queued to this handler,
                // so the streams are closed after the current message.
                mService.mLooperHandle.sendEmptyMessage(SocketConnectService.LINK_ERROR);
                e.printStackTrace();
                Log.d("pat", "pat12345 decode Exception ");
                Message quit = Message.obtain(this, R.id.quit);
                quit.sendToTarget();
            }
        } else {
            Log.d("pat", "pat12345 decode 11111111 Exception ");
        }
        LogUtil.i("发送了请求 decode");
    }
}
