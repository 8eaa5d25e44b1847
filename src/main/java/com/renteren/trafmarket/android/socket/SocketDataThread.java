/*
 * Owns the TCP connection to port 10010. run() gives the thread a looper, connects, creates a
 * SocketDataHandler on that looper for writes, starts a reader thread and then releases the latch
 * that getHandler waits on. The reader parses frames (length, order, type, body) and forwards
 * chosen orders to the receive handler as a Bundle. When the looper is quit, run() closes the
 * socket and interrupts the reader. stopService closes the socket from another thread.
 */
package com.renteren.trafmarket.android.socket;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.trafmarket.renteren.com.projectlib.utils.LogUtil;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;

// report to Server
public class SocketDataThread extends Thread {
    private static final String TAG = "kim";
    private SocketConnectService mService;
    private Handler handler;
    private Thread workThread;
    private String net_ip = "";
    /**
     * Public so that SocketConnectService.isConnected can probe it.
     */
    public Socket client = null;
    private boolean isClient = false;
    private int SOCKET_PORT = 10010;
    /**
     * Keep-going flag for the reader, set true only by a successful CreateSocket. When the connect
     * fails, the reader ends without reading a frame.
     */
    private boolean loop = false;
    private Handler mReceiveHandle;
    /**
     * Counted down once in run() after handler is set, so getHandler never returns before the
     * handler exists unless interrupted.
     */
    private final CountDownLatch handlerInitLatch;

    public SocketDataThread(SocketConnectService service, String ip) {
        mService = service;
        net_ip = ip;
        isClient = false;
        handlerInitLatch = new CountDownLatch(1);
    }


    /**
     * Blocks until run() has built the handler. If the waiting thread is interrupted, it returns
     * whatever handler holds at that moment, possibly null.
     */
    Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
        }
        return handler;
    }

    void setReceiveHandle(Handler mReceiveHandle) {
        this.mReceiveHandle = mReceiveHandle;
    }

    /**
     * Connects with a 1000 ms timeout, then sets no-delay, keep-alive and a 4096-byte send buffer.
     * On failure it logs and returns false, and client keeps the unconnected Socket object.
     */
    synchronized boolean CreateSocket() {
        boolean flag = true;
        try {
            Log.d(TAG, "pat12345 net_ip = " + net_ip);
            Log.d(TAG, "pat12345 post = " + SOCKET_PORT);
            client = new Socket();
            client.connect(new InetSocketAddress(net_ip, SOCKET_PORT), 1000);
            if (client != null) {
                client.setTcpNoDelay(true);
                client.setKeepAlive(true);
                client.setSendBufferSize(4096);
                Log.d(TAG, "pat12345 CreateSocket succuss");
                loop = true;
            } else {
                Log.d(TAG, "pat12345 CreateSocket failed");
                loop = false;
                flag = false;
            }
        } catch (Exception m_exception) {
            Log.d(TAG, "pat12345 CreateSocket m_exception " + m_exception);
            m_exception.printStackTrace();
            flag = false;
        }
        return flag;
    }

    public void run() {
        Log.d(TAG, "pat123 TransferDataThread run start");
        Looper.prepare();
        CreateSocket();
        Thread t = Thread.currentThread();
        String name = t.getName();
        Log.d(TAG, "pat123 TransferDataThread run ThreadName"+name);
        // The handler is created on this thread after Looper.prepare, so its messages run here. It
        // gets the same socket the reader uses.
        handler = new SocketDataHandler(mService, client);
        initWorkThread(client);
        workThread.start();
        handlerInitLatch.countDown();
        Looper.loop();

        // Runs once the looper has quit. Closing the socket makes a read blocked in the reader
        // throw.
        try {
            if (client != null) {
                client.close();
            }
            if (workThread != null) {
                workThread.interrupt();
                loop = false;
            }
        } catch (Exception m_exception) {
            m_exception.printStackTrace();
        }

        Log.d(TAG, "pat123 TransferDataThread run end");
    }

    /**
     * Java-serialization helper: returns the deserialized object, or null on an I/O or class
     * error.
     */
    public Object toObject(byte[] bytes) {
        Object obj = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = new ObjectInputStream(bis);
            obj = ois.readObject();
            ois.close();
            bis.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return obj;
    }

    /**
     * Inverse of toObject. Returns null if writing fails.
     */
    public byte[] toByteArray(Object obj) {
        byte[] bytes = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.flush();
            bytes = bos.toByteArray();
            oos.close();
            bos.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return bytes;
    }

  private void initWorkThread(final Socket m_socket) {
    workThread = new Thread() {
        @Override
        public void run() {
            try {
                DataInputStream is = new DataInputStream(m_socket.getInputStream());
                while (loop) {
                    // The interrupt flag is checked only between frames. A read blocked mid-frame
                    // ends only when the socket closes.
                    if (Thread.interrupted()) {
                        break;
                    }
                    //这接收
                    byte[] intBytes = new byte[4];
                    // Each frame starts with a big-endian length, then the order code. readFully waits
                    // for all four bytes; the end of the stream throws and ends the reader.
                    is.readFully(intBytes);int readLenght = byteArrayToInt(intBytes);
                    is.readFully(intBytes);int order = byteArrayToInt(intBytes);    // 消息种类
                    LogUtil.i("读取长度；；；；" + readLenght);
                    // Only these order codes are handed on. Any other frame is passed over: its type
                    // int and body (length - 8 bytes) are read and dropped.
                    if( order != -10&& order != -12&&order!=-14&& order !=14&&order!=16&&order!=18){
                        // 未处理的命令，跳过
                        readBody(is, readLenght - 8);
                    }else{
                        LogUtil.i("读取命令；；；；" + order);


                        // The type int is read and discarded.
                        is.readFully(intBytes);
                        LogUtil.i("读取的lenghts；；；；" + order);
                        LogUtil.i("读取长度；；；；" + readLenght);
                        // A 22-byte length leaves 22 - 12 = 10 body bytes.
                        int bodyLength = readLenght - 12;
                        if (bodyLength < 0) {
                            // The exception is caught below, which ends the reader and clears
                            // loop.
                            throw new IOException("invalid length " + readLenght);
                        }
                        byte[] bytes = readBody(is, bodyLength);
                        LogUtil.i("读取的字节数；；；" + bytes.length);
                        LogUtil.i("读取的信息；；；；" + new String(bytes, "UTF-8"));
                        Message message=new Message();
                        Bundle bundle=new Bundle();
                        bundle.putString("data", new String(bytes, "UTF-8"));
                        bundle.putInt("order",order);
                        message.setData(bundle);
                        // Delivered on mReceiveHandle's looper, so the service's parsing and
                        // dialog run on that thread, not here.
                        mReceiveHandle.sendMessage(message);
                    }
                }

                if (is != null)
                    is.close();
                if (m_socket != null)
                    m_socket.close();
            } catch (Exception m_exception) {
                Log.d(TAG, "pat123 m_exception " + m_exception);
                m_exception.printStackTrace();
                loop = false;
            }
            Log.d(TAG, "pat123 workThread run end");
        }
    };
}


    /**
     * Reads up to length bytes in chunks of at most 8192. If the stream ends early, it returns the
     * bytes read so far. A length of 0 returns an empty array.
     */
    private static byte[] readBody(InputStream is, int length) throws IOException {
        byte[] buffer = new byte[Math.min(length, 8192)];
        ByteArrayOutputStream bos = new ByteArrayOutputStream(buffer.length);
        int remaining = length;
        while (remaining > 0) {
            int n = is.read(buffer, 0, Math.min(buffer.length, remaining));
            if (n < 0) {
                break;
            }
            bos.write(buffer, 0, n);
            remaining -= n;
        }
        return bos.toByteArray();
    }

    /**
     * Big-endian decode: {0,0,1,2} gives 258, and {0xFF,0xFF,0xFF,0xF6} gives -10 because the top
     * bit makes the result negative.
     */
    public static int byteArrayToInt(byte[] b) {
        return b[3] & 0xFF |
                (b[2] & 0xFF) << 8 |
                (b[1] & 0xFF) << 16 |
                (b[0] & 0xFF) << 24;
    }


    /**
     * Called from the service thread: it closes the socket, so the reader's blocked read throws.
     * The looper keeps running until its own quit.
     */
    public void stopService() {
        loop = false;
        handler = null;
        try {
            client.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
