/*
 * A single bus for the whole process: post pushes any object to everyone subscribed through
 * toFlowable, and the int constants label the events.
 */
package android.trafmarket.renteren.com.projectlib.utils;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * 事件总线
 */
public class RxBus {
    /**
     * 配置检查完成，可以进入下一步
     */
    public static final int TYPE_GO_NEXT = 1;
    /**
     * 首页城市已更新
     */
    public static final int TYPE_DO_FINISH_INDEX = 2;

    private static final RxBus BUS = new RxBus();
    /**
     * A PublishProcessor delivers only to current subscribers, so an event posted before someone
     * subscribes is lost. toSerialized lets post be called from several threads.
     */
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    public static RxBus get() {
        return BUS;
    }

    public void post(Object o) {
        bus.onNext(o);
    }

    public Flowable<Object> toFlowable() {
        return bus;
    }
}
