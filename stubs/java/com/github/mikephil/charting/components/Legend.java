/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no reachable registry serves: only the members the app calls. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
