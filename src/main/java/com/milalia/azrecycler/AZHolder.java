/*
 * Holds the letter TextView of one A–Z bar row, looked up once when the row view is created.
 */
package com.milalia.azrecycler;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milalia.widget.R;

public class AZHolder extends RecyclerView.ViewHolder {

    public TextView azText;

    public AZHolder(@NonNull View itemView) {
        super(itemView);

        azText = itemView.findViewById(R.id.az_text);
    }
}
