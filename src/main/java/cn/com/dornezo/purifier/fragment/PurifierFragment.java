package cn.com.dornezo.purifier.fragment;

import android.support.v4.app.Fragment;

/**
 * Fragment的基类
 */
public class PurifierFragment extends Fragment {
}
