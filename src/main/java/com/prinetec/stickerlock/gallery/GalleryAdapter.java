/*
 * Shows a list of CharacterData as item_gallery cells, loading each picture with Glide, from a
 * file path for own photos or from a resource for samples. A click on a cell with a bundled file
 * name stores that character through LockDataManager before the listener hears the position;
 * own-photo cells only reach the listener. The dimming flag is read at bind time, so changing it
 * rebinds every cell.
 */
package com.prinetec.stickerlock.gallery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prinetec.stickerlock.R;
import com.prinetec.stickerlock.data.CharacterData;
import com.prinetec.stickerlock.data.LockDataManager;

import java.util.ArrayList;

/**
 * The gallery's slots: each shows its sample picture or the saved photo, with its name. While
 * dimming is on, the own-photo slots are shown dimmed.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    /**
     * Receives the clicked cell's adapter position as read at click time.
     */
    public interface onSelectCharacterListener {
        void onSelectCharacter(int position);
    }

    /**
     * Alpha applied to own-photo cells while dimming is on.
     */
    private static final float DIMMED_ALPHA = 0.4f;

    private Context context;
    private ArrayList<CharacterData> characterData;
    private onSelectCharacterListener selectCharacterListener;
    private boolean dimming = false;

    public GalleryAdapter(Context context, ArrayList<CharacterData> characterData) {
        this.context = context;
        this.characterData = characterData;
    }

    public void setSelectCharacterListener(onSelectCharacterListener listener) {
        this.selectCharacterListener = listener;
    }

    public boolean getDimming() {
        return dimming;
    }

    public void setDimming(boolean dimming) {
        this.dimming = dimming;
        // Alpha is set only in onBindViewHolder, so every cell must be rebound for the new state
        // to show.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final CharacterData data = characterData.get(position);
        if (data.getType() == CharacterData.TYPE_MY_PHOTO) {
            // Own photos are read from their file with memory and disk caching turned off, so a
            // photo replaced at the same path is shown fresh rather than from cache.
            Glide.with(context).load(data.getDefaultImagePath())
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(holder.ivGalleryItem);
        } else {
            // Samples load from their drawable resource id and use Glide's default caching.
            Glide.with(context).load(data.getImageId()).into(holder.ivGalleryItem);
        }
        holder.tvGalleryItem.setText(data.getName());

        // A slot with no bundled character file is an own-photo slot.
        boolean ownPhoto = data.getFileName().isEmpty();
        // Alpha is set on every bind, back to 1 when not dimmed, because a recycled holder keeps
        // the alpha of the cell it showed before.
        holder.ivGalleryItem.setAlpha(dimming && ownPhoto ? DIMMED_ALPHA : 1f);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, because the position given at bind
                // time may be out of date if items have moved since.
                int position = holder.getAdapterPosition();
                // A bundled sample becomes the current character here; own photos are stored by
                // the gallery once picked.
                if (!characterData.get(position).getFileName().isEmpty()) {
                    LockDataManager.getInstance(context).putCharacterData(characterData.get(position));
                }
                if (selectCharacterListener != null) {
                    selectCharacterListener.onSelectCharacter(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return characterData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGalleryItem;
        TextView tvGalleryItem;

        ViewHolder(View itemView) {
            super(itemView);
            ivGalleryItem = itemView.findViewById(R.id.ivGalleryItem);
            tvGalleryItem = itemView.findViewById(R.id.tvGalleryItem);
        }
    }
}
