/*
 * Relays callback a() to onPurchasesLoaded on the held RemoveAdActivity; callback b() does
 * nothing.
 */
package ns.com.chick;

import b.a.a.a.a.i;

class RemoveAdListener implements i.p {
    final RemoveAdActivity activity;
    RemoveAdListener(RemoveAdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.onPurchasesLoaded();
    }

    @Override
    public void b() {

    }
}
