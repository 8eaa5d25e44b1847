// Stand-in for com.bruce.pickerview.LoopScrollListener (PickView library, not served by any registry).
package com.bruce.pickerview;

public interface LoopScrollListener {
    /** item: index in the data list of the item the wheel stopped on. */
    void onItemSelect(int item);
}
