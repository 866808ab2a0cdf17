/*
 * Links the screens to the playback service. It holds a static reference to the running service,
 * helpers to bind and unbind, the party-shuffle menu logic, and a one-call filler for
 * ListFragments. The service sets sService itself in its onCreate, while the connection callbacks
 * only clear it on disconnect.
 */
package com.braletec.music.beta;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Arrays;

public class MusicUtils {

    public interface Defs {
        int PARTY_SHUFFLE = 8;
    }

    public static MediaPlaybackService sService;

    private static final ServiceConnection sConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            sService = null;
        }
    };

    /**
     * Wraps the context that made the binding, so unbinding later goes through that same context.
     */
    public static class ServiceToken extends ContextWrapper {
        ServiceToken(Context context) {
            super(context);
        }
    }

    public static ServiceToken bindToService(Context context) {
        Intent intent = new Intent(context, MediaPlaybackService.class);
        context.startService(intent);
        // Flags 0 means the binding alone won't create the service. Calling startService first
        // keeps it running even after the last binding is released.
        return context.bindService(intent, sConnection, 0) ? new ServiceToken(context) : null;
    }

    public static void unbindFromService(ServiceToken token) {
        token.unbindService(sConnection);
    }

    public static void togglePartyShuffle() {
        // sService must already be set. Turning shuffle on queues and plays the whole library in
        // random order.
        sService.setPartyShuffle(!sService.getPartyShuffle());
    }

    public static void setPartyShuffleMenuIcon(Menu menu) {
        MenuItem item = menu.findItem(Defs.PARTY_SHUFFLE);
        if (item != null) {
            // With no service, the item shows its off state.
            boolean on = sService != null && sService.getPartyShuffle();
            item.setIcon(on ? R.drawable.ic_party_shuffle_on : R.drawable.ic_party_shuffle_off);
            item.setTitle(on ? R.string.party_shuffle_on : R.string.party_shuffle);
        }
    }

    public static void showList(ListFragment fragment, Uri uri, String selection, String value, String order, String... from) {
        Cursor cursor = fragment.getActivity().getContentResolver().query(uri, null,
                value == null ? null : selection, value == null ? null : new String[]{value}, order);
        fragment.setListAdapter(new SimpleCursorAdapter(fragment.getActivity(), android.R.layout.simple_list_item_2, cursor,
                from, Arrays.copyOf(new int[]{android.R.id.text1, android.R.id.text2}, from.length), 0));
    }
}
