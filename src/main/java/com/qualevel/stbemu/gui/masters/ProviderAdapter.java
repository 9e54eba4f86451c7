/*
 * Shows IPTV provider entries as cards in a RecyclerView. createProviderViewHolder inflates one
 * card, caches its child views in a ProviderViewHolder and makes the link text open in whatever
 * app handles it. bindItem then copies the item at a position into a holder. setItems swaps in a
 * whole new list and redraws, and getItemCount reads that same list, so the list is the only state
 * the callbacks share.
 */
package com.qualevel.stbemu.gui.masters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevel.stb.emu.free.R;
import com.qualevel.stbemu.api.providers.ProviderItem;
import com.qualevel.stbemu.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

class ProviderAdapter extends RecyclerView.Adapter<ProviderAdapter.ProviderViewHolder> {

    private static final Logger logger = Logger.forClass(ProviderAdapter.class);

    /**
     * Starts empty, so the list shows no cards until setItems runs. setItems stores the caller's
     * list object itself, and later binds read from it.
     */
    private List<ProviderItem> items = new ArrayList<>();

    @Override
    public ProviderViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createProviderViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ProviderViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    /**
     * Runs once per holder, not once per item, because RecyclerView reuses holders. So the click
     * listener must not capture any one item.
     */
    public ProviderViewHolder createProviderViewHolder(final ViewGroup parent, final int viewType) {
        final View rootView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.iptv_provider_card, parent, false);

        final ProviderViewHolder viewHolder = new ProviderViewHolder(rootView);
        viewHolder.logoView = rootView.findViewById(R.id.providers_logo);
        viewHolder.nameView = rootView.findViewById(R.id.providers_name);
        viewHolder.descriptionView = rootView.findViewById(R.id.providers_description);
        viewHolder.profileButton = rootView.findViewById(R.id.select_profile_btn);
        viewHolder.linkView = rootView.findViewById(R.id.providers_link);

        // open the provider's link in a viewer
        viewHolder.linkView.setOnClickListener(view -> {
            // The link is read from the view when it is clicked, so a reused card opens the link
            // of the provider it currently shows.
            final String link = viewHolder.linkView.getText().toString();

            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            try {
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                logger.warn("No app opens provider link: " + link);
            }
        });
        return viewHolder;
    }

    /**
     * The position must be within the current list. The provider id is kept on the holder so the
     * card stays tied to its item.
     */
    public void bindItem(final ProviderViewHolder holder, final int position) {
        ProviderItem item = items.get(position);
        holder.providerId = item.id;
        holder.nameView.setText(item.name);
        holder.descriptionView.setText(item.description);
        holder.linkView.setText(item.link);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void setItems(List<ProviderItem> items) {
        this.items = items;
        // A whole new list gives no per-item changes, so every visible card is rebound.
        notifyDataSetChanged();
    }

    static class ProviderViewHolder extends RecyclerView.ViewHolder {

        Long providerId;
        ImageView logoView;
        TextView nameView;
        TextView descriptionView;
        ImageButton profileButton;
        TextView linkView;

        ProviderViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
