package com.qualelio.meizhi.mobi;

import android.app.Activity;

/**
 * The activity every game screen extends. The screens use nothing beyond what Activity has.
 */
public class BaseActivity extends Activity {
}
