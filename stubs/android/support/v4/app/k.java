/*
 * Stand-in for the support library's obfuscated dialog fragment class, handing on to the
 * platform's android.app.DialogFragment.
 */
package android.support.v4.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class k extends DialogFragment {
    /** onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** getDialog(). */
    public final Dialog b() {
        return getDialog();
    }

    /** getActivity(). */
    public final Activity i() {
        return getActivity();
    }

    /** dismiss(). */
    public void a() {
        dismiss();
    }

    /** show(manager, tag). */
    public void a(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
