/*
 * Binds an el_options_layout tree, a ConstraintLayout root, exposing its fourteen required
 * controls as typed, final fields: switches, seek bars, a colour list and a text view. The ids it
 * resolves are the same as those in the el_fragment_home binding, minus backIV, borderBView,
 * notchLL, reset, topEdgeContainer and topLL. Code that works on these shared controls can
 * therefore read the same field names from either binding. inflate builds the tree and passes it
 * to bind, which returns the binding or throws with the first missing id.
 */
package org.greenrobot.edgelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.edgelight.R;
import org.greenrobot.edgelight.R;

/**
 * Instances come only from bind, so every field is non-null and refers to a view inside the bound
 * root.
 */
public final class ElOptionsLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat bgSwitch;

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
    public final SwitchCompat notchSWithc;

    @NonNull
    public final TextView setBG;

    @NonNull
    public final AppCompatSeekBar speedSB;

    @NonNull
    public final SwitchCompat staticSwitch;

    @NonNull
    public final AppCompatSeekBar topRadiusSB;

    /**
     * Arguments are matched by position with the call in bind. Nine parameters are
     * AppCompatSeekBar and three are SwitchCompat, so a swapped pair would compile without error
     * and bind the wrong control to a field.
     */
    private ElOptionsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat bgSwitch,
            @NonNull AppCompatSeekBar borderSize, @NonNull AppCompatSeekBar bottomRadiusSB,
            @NonNull RecyclerView colorsRV, @NonNull AppCompatSeekBar nHeightSB,
            @NonNull AppCompatSeekBar nTopRadiusSB, @NonNull AppCompatSeekBar nWidthSB,
            @NonNull AppCompatSeekBar nbottomRadiusSB, @NonNull AppCompatSeekBar nfullnessSB,
            @NonNull SwitchCompat notchSWithc, @NonNull TextView setBG,
            @NonNull AppCompatSeekBar speedSB, @NonNull SwitchCompat staticSwitch,
            @NonNull AppCompatSeekBar topRadiusSB) {
        this.rootView = rootView;
        this.bgSwitch = bgSwitch;
        this.borderSize = borderSize;
        this.bottomRadiusSB = bottomRadiusSB;
        this.colorsRV = colorsRV;
        this.nHeightSB = nHeightSB;
        this.nTopRadiusSB = nTopRadiusSB;
        this.nWidthSB = nWidthSB;
        this.nbottomRadiusSB = nbottomRadiusSB;
        this.nfullnessSB = nfullnessSB;
        this.notchSWithc = notchSWithc;
        this.setBG = setBG;
        this.speedSB = speedSB;
        this.staticSwitch = staticSwitch;
        this.topRadiusSB = topRadiusSB;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ElOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ElOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so that it returns the layout root itself. Attaching happens
        // afterward, which means that for a true attachToParent the parent must be non-null.
        View root = inflater.inflate(R.layout.el_options_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ElOptionsLayoutBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds the resource that was not found.
        int id;
        missingId: {
            // The lookups run in this order, and id is assigned before each one. When a break
            // runs, id therefore names the first absent view. For example, if speedSB and
            // topRadiusSB are both missing, the break fires on speedSB and only that view is
            // reported.
            id = R.id.bgSwitch;
            // The generic lookup casts to this variable's type. A view that has the id but a
            // different class throws ClassCastException here instead of the missing-view error.
            SwitchCompat bgSwitch = ViewBindings.findChildViewById(rootView, id);
            if (bgSwitch == null) {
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

            id = R.id.notchSWithc;
            SwitchCompat notchSWithc = ViewBindings.findChildViewById(rootView, id);
            if (notchSWithc == null) {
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

            id = R.id.topRadiusSB;
            AppCompatSeekBar topRadiusSB = ViewBindings.findChildViewById(rootView, id);
            if (topRadiusSB == null) {
                break missingId;
            }

            // The root is cast, not looked up, after all fourteen children are found. A root that
            // is not a ConstraintLayout fails here with ClassCastException.
            return new ElOptionsLayoutBinding((ConstraintLayout) rootView, bgSwitch, borderSize,
                    bottomRadiusSB, colorsRV, nHeightSB, nTopRadiusSB, nWidthSB, nbottomRadiusSB,
                    nfullnessSB, notchSWithc, setBG, speedSB, staticSwitch, topRadiusSB);
        }
        // This line is reached only by a break, with id set to the failing lookup. getResourceName
        // gives its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
