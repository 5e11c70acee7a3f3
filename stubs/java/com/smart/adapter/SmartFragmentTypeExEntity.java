// Stand-in for SmartViewPager2Adapter's item type (com.smart.adapter): an item says which fragment shows it.
package com.smart.adapter;

public abstract class SmartFragmentTypeExEntity {
    public abstract int getFragmentType();
}
