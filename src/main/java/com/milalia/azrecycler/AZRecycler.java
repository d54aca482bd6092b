/*
 * A LinearLayout that places a 25dp-thick A–Z letter bar beside or above a caller-supplied
 * RecyclerView. Construction fills azCheckState with 26 unchecked letters, adds the letter bar,
 * then adds the main list; setAdapter later wires the listener, layout manager and adapter into
 * the main list. azCheckState is shared by the letter bar's adapter and its click handlers:
 * tapping a letter selects it alone and reports onAzSelect, while tapping the selected letter
 * clears all and reports noOneSelect. The bar runs across the layout's orientation, so a
 * horizontal layout gets a vertical bar on the left and a vertical layout gets a horizontal bar on
 * top.
 */
package com.milalia.azrecycler;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milalia.widget.R;

import java.util.ArrayList;
import java.util.List;

public class AZRecycler extends LinearLayout {

    /**
     * The main list; created in setBaseRecycler and given an adapter only through setAdapter, so
     * it has none until then.
     */
    RecyclerView baseRecycler;

    /**
     * Read during construction, after the LinearLayout constructor has applied any orientation
     * from attributes (HORIZONTAL when none is given).
     */
    int orientation;

    /**
     * One entry per letter in bar order; an index here equals the adapter position in the letter
     * bar, and the click handler keeps at most one entry checked.
     */
    List<AZObject> azCheckState = new ArrayList<>();

    private static class AZObject{
        public String name;
        public boolean check;
        public AZObject(String name){
            this.name = name;
            this.check = false;
        }
    }

    public interface OnAZSelectListener{
        void onAzSelect(String name);
        /**
         * 非字母选择
         */
        void noOneSelect();
    }

    /**
     * Set only by setAdapter and may be null; every call site checks before use.
     */
    OnAZSelectListener azSelectListener;

    public AZRecycler(Context context) {
        super(context);
        initView();
    }

    public AZRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AZRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public AZRecycler(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Every constructor calls this after super, so orientation from attributes is already in place
     * when the bar's direction is chosen.
     */
    private void initView(){
        // Clearing children and letters first leaves the layout holding only the two lists built
        // below.
        removeAllViews();

        azCheckState.clear();
        azCheckState.add(new AZObject("A"));
        azCheckState.add(new AZObject("B"));
        azCheckState.add(new AZObject("C"));
        azCheckState.add(new AZObject("D"));
        azCheckState.add(new AZObject("E"));
        azCheckState.add(new AZObject("F"));
        azCheckState.add(new AZObject("G"));
        azCheckState.add(new AZObject("H"));
        azCheckState.add(new AZObject("I"));
        azCheckState.add(new AZObject("J"));
        azCheckState.add(new AZObject("K"));
        azCheckState.add(new AZObject("L"));
        azCheckState.add(new AZObject("M"));
        azCheckState.add(new AZObject("N"));
        azCheckState.add(new AZObject("O"));
        azCheckState.add(new AZObject("P"));
        azCheckState.add(new AZObject("Q"));
        azCheckState.add(new AZObject("R"));
        azCheckState.add(new AZObject("S"));
        azCheckState.add(new AZObject("T"));
        azCheckState.add(new AZObject("U"));
        azCheckState.add(new AZObject("V"));
        azCheckState.add(new AZObject("W"));
        azCheckState.add(new AZObject("X"));
        azCheckState.add(new AZObject("Y"));
        azCheckState.add(new AZObject("Z"));

        orientation = getOrientation();

        // The letter bar is added before the main list, so it sits first, on the left or at the
        // top.
        setAZView();

        setBaseRecycler();

    }

    /**
     * Replaces the listener and immediately reports noOneSelect, so the caller starts from the
     * no-letter state.
     */
    public void setAdapter(OnAZSelectListener azSelectListener, RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager){

        this.azSelectListener = azSelectListener;

        baseRecycler.setLayoutManager(layoutManager);

        baseRecycler.setAdapter(adapter);

        if (this.azSelectListener != null){
            this.azSelectListener.noOneSelect();
        }
    }

    /**
     * 构建
     */
    private void setBaseRecycler(){

        baseRecycler = new RecyclerView(getContext());
        addView(baseRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    }

    /**
     * Refreshes only the main list and needs an adapter from setAdapter, because getAdapter
     * returns null before that.
     */
    public void notifyDataSetChanged(){
        baseRecycler.getAdapter().notifyDataSetChanged();
    }

    private void setAZView(){

        RecyclerView recyclerView = new RecyclerView(getContext());

        // The bar runs across the layout: a HORIZONTAL layout gives a VERTICAL bar, and the
        // reverse.
        int correctOrientation = getOrientation() == LinearLayout.HORIZONTAL ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), correctOrientation, false));

        recyclerView.setAdapter(new RecyclerView.Adapter<AZHolder>() {
            @NonNull
            @Override
            public AZHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new AZHolder(LayoutInflater.from(getContext()).inflate(R.layout.holder_az, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull AZHolder holder, int position) {

                // position indexes azCheckState directly, since the list keeps its 26 entries
                // after initView.
                holder.azText.setText(azCheckState.get(position).name);

                // A selected letter is drawn inverted, white on black; the others are black on
                // white.
                holder.azText.setTextColor(azCheckState.get(position).check ? Color.WHITE : Color.BLACK);

                holder.azText.setBackgroundColor(azCheckState.get(position).check ? Color.BLACK : Color.WHITE);

                holder.azText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Tapping the letter that is already selected turns it off, leaving
                        // nothing selected.
                        if (azCheckState.get(position).check){

                            for (AZObject object : azCheckState){
                                object.check = false;
                            }

                            if (azSelectListener != null){
                                azSelectListener.noOneSelect();
                            }

                            // Resolves to the letter bar adapter's own notifyDataSetChanged, not
                            // AZRecycler's, so all letters rebind with their new colors.
                            notifyDataSetChanged();


                        }else {

                            // Clearing every flag before setting one keeps at most one letter
                            // checked.
                            for (AZObject object : azCheckState){
                                object.check = false;
                            }

                            azCheckState.get(position).check = true;

                            if (azSelectListener != null){
                                azSelectListener.onAzSelect(azCheckState.get(position).name);
                            }

                            notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return azCheckState.size();
            }
        });

        // A VERTICAL bar gets width 25dp and height MATCH_PARENT; a HORIZONTAL bar gets width
        // MATCH_PARENT and height 25dp.
        addView(recyclerView, new LayoutParams(
                correctOrientation == LinearLayoutManager.VERTICAL ? dip2px(getContext(), 25) : LayoutParams.MATCH_PARENT,
                correctOrientation == LinearLayoutManager.HORIZONTAL ? dip2px(getContext(), 25) : LayoutParams.MATCH_PARENT
        ));
    }






    /**
     * 根据手机的分辨率从 dp(分辨率) 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 25dp at density 2.0 gives 50.5, which
        // casts to 50; at density 1.5 it gives 37.5 + 0.5 = 38.
        return (int) (dpValue * scale + 0.5f);
    }
}
