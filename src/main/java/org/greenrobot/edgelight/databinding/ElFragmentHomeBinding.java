/*
 * Wraps an inflated el_fragment_home layout, a RelativeLayout root, in one object that exposes its
 * twenty required child views as typed, final fields: switches, seek bars, a list, text views,
 * containers and a BorderView. inflate creates the tree without attaching it through the inflater,
 * then hands it to bind. bind resolves every child in a fixed order and either returns the
 * finished binding or throws NullPointerException that names the first id it could not find.
 * Callers read the fields directly and use getRoot as the fragment's view.
 */
package org.greenrobot.edgelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.edgelight.BorderView;
import org.greenrobot.edgelight.R;
import org.greenrobot.edgelight.R;

/**
 * An instance can only come from bind, so holding one guarantees that every listed view was
 * present in the tree it was bound to.
 */
public final class ElFragmentHomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backIV;

    @NonNull
    public final SwitchCompat bgSwitch;

    @NonNull
    public final BorderView borderBView;

    @NonNull
    public final AppCompatSeekBar borderSize;

    @NonNull
    public final AppCompatSeekBar bottomRadiusSB;

    @NonNull
    public final RecyclerView colorsRV;

    @NonNull
    public final AppCompatSeekBar nHeightSB;

    @NonNull
    public final AppCompatSeekBar nTopRadiusSB;

    @NonNull
    public final AppCompatSeekBar nWidthSB;

    @NonNull
    public final AppCompatSeekBar nbottomRadiusSB;

    @NonNull
    public final AppCompatSeekBar nfullnessSB;

    @NonNull
    public final LinearLayoutCompat notchLL;

    @NonNull
    public final SwitchCompat notchSWithc;

    @NonNull
    public final TextView reset;

    @NonNull
    public final TextView setBG;

    @NonNull
    public final AppCompatSeekBar speedSB;

    @NonNull
    public final SwitchCompat staticSwitch;

    @NonNull
    public final LinearLayout topEdgeContainer;

    @NonNull
    public final LinearLayoutCompat topLL;

    @NonNull
    public final AppCompatSeekBar topRadiusSB;

    /**
     * The parameter order has to match the argument list in bind. Many parameters share the type
     * AppCompatSeekBar, and three share SwitchCompat, so swapping two of them would still compile
     * but would silently bind the wrong widget to a field.
     */
    private ElFragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIV,
            @NonNull SwitchCompat bgSwitch, @NonNull BorderView borderBView,
            @NonNull AppCompatSeekBar borderSize, @NonNull AppCompatSeekBar bottomRadiusSB,
            @NonNull RecyclerView colorsRV, @NonNull AppCompatSeekBar nHeightSB,
            @NonNull AppCompatSeekBar nTopRadiusSB, @NonNull AppCompatSeekBar nWidthSB,
            @NonNull AppCompatSeekBar nbottomRadiusSB, @NonNull AppCompatSeekBar nfullnessSB,
            @NonNull LinearLayoutCompat notchLL, @NonNull SwitchCompat notchSWithc,
            @NonNull TextView reset, @NonNull TextView setBG, @NonNull AppCompatSeekBar speedSB,
            @NonNull SwitchCompat staticSwitch, @NonNull LinearLayout topEdgeContainer,
            @NonNull LinearLayoutCompat topLL, @NonNull AppCompatSeekBar topRadiusSB) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.bgSwitch = bgSwitch;
        this.borderBView = borderBView;
        this.borderSize = borderSize;
        this.bottomRadiusSB = bottomRadiusSB;
        this.colorsRV = colorsRV;
        this.nHeightSB = nHeightSB;
        this.nTopRadiusSB = nTopRadiusSB;
        this.nWidthSB = nWidthSB;
        this.nbottomRadiusSB = nbottomRadiusSB;
        this.nfullnessSB = nfullnessSB;
        this.notchLL = notchLL;
        this.notchSWithc = notchSWithc;
        this.reset = reset;
        this.setBG = setBG;
        this.speedSB = speedSB;
        this.staticSwitch = staticSwitch;
        this.topEdgeContainer = topEdgeContainer;
        this.topLL = topLL;
        this.topRadiusSB = topRadiusSB;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ElFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is returned
        // detached, for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ElFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here even when attaching. That way the inflater returns the layout root
        // and not the parent, which is what bind needs to receive; attaching happens on the next
        // lines instead. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.el_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ElFragmentHomeBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds the resource that was not found.
        int id;
        missingId: {
            // Each step below follows the same pattern: assign id, look it up, break on null. id
            // has to be set before the lookup, or the error would name the previous view. The
            // lookups run in this order, so the first absent id wins. For example, if both notchLL
            // and reset are missing, id still holds R.id.notchLL when the break runs, and only
            // notchLL is reported.
            id = R.id.backIV;
            ImageView backIV = ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }

            id = R.id.bgSwitch;
            SwitchCompat bgSwitch = ViewBindings.findChildViewById(rootView, id);
            if (bgSwitch == null) {
                break missingId;
            }

            id = R.id.borderBView;
            // findChildViewById is generic and takes its type from this variable. A view that has
            // this id but a different class fails here with ClassCastException, not with the
            // missing-view message.
            BorderView borderBView = ViewBindings.findChildViewById(rootView, id);
            if (borderBView == null) {
                break missingId;
            }

            id = R.id.borderSize;
            AppCompatSeekBar borderSize = ViewBindings.findChildViewById(rootView, id);
            if (borderSize == null) {
                break missingId;
            }

            id = R.id.bottomRadiusSB;
            AppCompatSeekBar bottomRadiusSB = ViewBindings.findChildViewById(rootView, id);
            if (bottomRadiusSB == null) {
                break missingId;
            }

            id = R.id.colorsRV;
            RecyclerView colorsRV = ViewBindings.findChildViewById(rootView, id);
            if (colorsRV == null) {
                break missingId;
            }

            id = R.id.nHeightSB;
            AppCompatSeekBar nHeightSB = ViewBindings.findChildViewById(rootView, id);
            if (nHeightSB == null) {
                break missingId;
            }

            id = R.id.nTopRadiusSB;
            AppCompatSeekBar nTopRadiusSB = ViewBindings.findChildViewById(rootView, id);
            if (nTopRadiusSB == null) {
                break missingId;
            }

            id = R.id.nWidthSB;
            AppCompatSeekBar nWidthSB = ViewBindings.findChildViewById(rootView, id);
            if (nWidthSB == null) {
                break missingId;
            }

            id = R.id.nbottomRadiusSB;
            AppCompatSeekBar nbottomRadiusSB = ViewBindings.findChildViewById(rootView, id);
            if (nbottomRadiusSB == null) {
                break missingId;
            }

            id = R.id.nfullnessSB;
            AppCompatSeekBar nfullnessSB = ViewBindings.findChildViewById(rootView, id);
            if (nfullnessSB == null) {
                break missingId;
            }

            id = R.id.notchLL;
            LinearLayoutCompat notchLL = ViewBindings.findChildViewById(rootView, id);
            if (notchLL == null) {
                break missingId;
            }

            id = R.id.notchSWithc;
            SwitchCompat notchSWithc = ViewBindings.findChildViewById(rootView, id);
            if (notchSWithc == null) {
                break missingId;
            }

            id = R.id.reset;
            TextView reset = ViewBindings.findChildViewById(rootView, id);
            if (reset == null) {
                break missingId;
            }

            id = R.id.setBG;
            TextView setBG = ViewBindings.findChildViewById(rootView, id);
            if (setBG == null) {
                break missingId;
            }

            id = R.id.speedSB;
            AppCompatSeekBar speedSB = ViewBindings.findChildViewById(rootView, id);
            if (speedSB == null) {
                break missingId;
            }

            id = R.id.staticSwitch;
            SwitchCompat staticSwitch = ViewBindings.findChildViewById(rootView, id);
            if (staticSwitch == null) {
                break missingId;
            }

            id = R.id.topEdgeContainer;
            LinearLayout topEdgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (topEdgeContainer == null) {
                break missingId;
            }

            id = R.id.topLL;
            LinearLayoutCompat topLL = ViewBindings.findChildViewById(rootView, id);
            if (topLL == null) {
                break missingId;
            }

            id = R.id.topRadiusSB;
            AppCompatSeekBar topRadiusSB = ViewBindings.findChildViewById(rootView, id);
            if (topRadiusSB == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a RelativeLayout throws
            // ClassCastException at this point, after all twenty children have already been found.
            return new ElFragmentHomeBinding((RelativeLayout) rootView, backIV, bgSwitch,
                    borderBView, borderSize, bottomRadiusSB, colorsRV, nHeightSB, nTopRadiusSB,
                    nWidthSB, nbottomRadiusSB, nfullnessSB, notchLL, notchSWithc, reset, setBG,
                    speedSB, staticSwitch, topEdgeContainer, topLL, topRadiusSB);
        }
        // This line is reached only through a break, so id is always a real resource id.
        // getResourceName turns it into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
