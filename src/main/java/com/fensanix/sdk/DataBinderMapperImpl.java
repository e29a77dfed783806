/*
 * Turns an inflated view plus its layout resource id into the matching data-binding object for
 * twelve chat-related layouts. A static table maps each layout id to a small case number, and
 * createViewHolder switches on that number. It then checks the view's tag against the expected
 * layout string before constructing the binding. Layout ids not in the table yield null. getItems
 * supplies one further mapper from the data-binding base adapters library alongside this one.
 */
package com.fensanix.sdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgentFileBinding;
import unnamed.AgentImageBinding;
import unnamed.AgentTextBinding;
import unnamed.CardItemBinding;
import unnamed.ChatMediaItemBinding;
import unnamed.ClientFileBinding;
import unnamed.ContactFormBinding;
import unnamed.DataBinderMapper;
import unnamed.EventItemBinding;
import unnamed.GeneralUtils;
import unnamed.ImageItemBinding;
import unnamed.JivoChatBinding;
import unnamed.LayoutIds;
import unnamed.UnsupportedItemBinding;
import unnamed.ViewBinding3;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are LayoutIds values and values are the case labels 1 to 12 used in createViewHolder;
     * SparseIntArray.get returns 0 for an absent key, which is why no real entry uses 0. Capacity
     * 12 matches the twelve entries, though the array can still grow.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(12);

    static {
        // Filled once at class load, so the table is complete before any createViewHolder call
        // reads it; each number here must equal the switch case that builds the binding for that
        // layout.
        layoutIdMap.put(LayoutIds.dg_item_agent_file, 1);
        layoutIdMap.put(LayoutIds.dg_item_agent_image, 2);
        layoutIdMap.put(LayoutIds.dg_item_agent_text, 3);
        layoutIdMap.put(LayoutIds.dg_item_client_file, 4);
        layoutIdMap.put(LayoutIds.dg_item_client_image, 5);
        layoutIdMap.put(LayoutIds.dg_item_client_text, 6);
        layoutIdMap.put(LayoutIds.dg_item_contact_form, 7);
        layoutIdMap.put(LayoutIds.dg_item_event, 8);
        layoutIdMap.put(LayoutIds.dg_item_unsupported, 9);
        layoutIdMap.put(LayoutIds.dg_item_uploading_file, 10);
        layoutIdMap.put(LayoutIds.dg_item_uploading_image, 11);
        layoutIdMap.put(LayoutIds.fragment_jivo_chat, 12);
    }

    @Override
    public final ViewDataBinding createViewHolder(View view, int layoutId) {

        // For example, LayoutIds.dg_item_event looks up 8, case 8 requires the tag
        // "layout/dg_item_event_0", and an EventItemBinding for that view is returned.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Zero means the id was never registered, so unknown layouts skip the tag check entirely
        // and fall through to the final null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag is only an error for registered layouts; it throws before the switch
            // so no case has to handle null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            // Each case calls equals on the string literal, so a tag that is not a String equal to
            // that text never matches and the case throws IllegalArgumentException naming the
            // layout and the received tag instead of returning.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/dg_item_agent_file_0".equals(tag)) {
                        return new AgentFileBinding(view);
                    }
                    throw new IllegalArgumentException(GeneralUtils.concatObject("The tag for dg_item_agent_file is invalid. Received: ", tag));
                case 2:
                    if ("layout/dg_item_agent_image_0".equals(tag)) {
                        return new AgentImageBinding(view);
                    }
                    throw new IllegalArgumentException(GeneralUtils.concatObject("The tag for dg_item_agent_image is invalid. Received: ", tag));
                case 3:
                    if ("layout/dg_item_agent_text_0".equals(tag)) {
                        return new AgentTextBinding(view);
                    }
                    throw new IllegalArgumentException(GeneralUtils.concatObject("The tag for dg_item_agent_text is invalid. Received: ", tag));
                case 4:
                    if ("layout/dg_item_client_file_0".equals(tag)) {
                        return new ClientFileBinding(view);
                    }
                    throw new IllegalArgumentException(GeneralUtils.concatObject("The tag for dg_item_client_file is invalid. Received: ", tag));
                case 5:
                    if ("layout/dg_item_client_image_0".equals(tag)) {
                        return new CardItemBinding(view);
                    }
                    throw new IllegalArgumentException(GeneralUtils.concatObject("The tag for dg_item_client_image is invalid. Received: ", tag));
                case 6:
                    if ("layout/dg_item_client_text_0".equals(tag)) {
                        return new ViewBinding3(view);
                    }
                    throw new IllegalArgumentException(GeneralUtils.concatObject("The tag for dg_item_client_text is invalid. Received: ", tag));
                case 7:
                    if ("layout/dg_item_contact_form_0".equals(tag)) {
                        return new ContactFormBinding(view);
                    }
                    throw new IllegalArgumentException(GeneralUtils.concatObject("The tag for dg_item_contact_form is invalid. Received: ", tag));
                case 8:
                    if ("layout/dg_item_event_0".equals(tag)) {
                        return new EventItemBinding(view);
                    }
                    throw new IllegalArgumentException(GeneralUtils.concatObject("The tag for dg_item_event is invalid. Received: ", tag));
                case 9:
                    if ("layout/dg_item_unsupported_0".equals(tag)) {
                        return new UnsupportedItemBinding(view);
                    }
                    throw new IllegalArgumentException(GeneralUtils.concatObject("The tag for dg_item_unsupported is invalid. Received: ", tag));
                case 10:
                    if ("layout/dg_item_uploading_file_0".equals(tag)) {
                        return new ChatMediaItemBinding(view);
                    }
                    throw new IllegalArgumentException(GeneralUtils.concatObject("The tag for dg_item_uploading_file is invalid. Received: ", tag));
                case 11:
                    if ("layout/dg_item_uploading_image_0".equals(tag)) {
                        return new ImageItemBinding(view);
                    }
                    throw new IllegalArgumentException(GeneralUtils.concatObject("The tag for dg_item_uploading_image is invalid. Received: ", tag));
                case 12:
                    if ("layout/fragment_jivo_chat_0".equals(tag)) {
                        return new JivoChatBinding(view);
                    }
                    throw new IllegalArgumentException(GeneralUtils.concatObject("The tag for fragment_jivo_chat is invalid. Received: ", tag));
            }
        }
        // Reached only when the lookup gave 0, since every case from 1 to 12 either returns or
        // throws.
        return null;
    }

    @Override
    public final List<DataBinderMapper> getItems() {
        // A new one-element list is built on every call, so changes a caller makes to it do not
        // carry over to later calls; the base-adapters mapper added next is also a fresh instance
        // each time.
        ArrayList<DataBinderMapper> items = new ArrayList<DataBinderMapper>(1);
        items.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return items;
    }

}
