package com.quadarix.mapssdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Class that holds and manages the LocationDisplayRules in use.
 */
final class DisplayRuleRegistry
{
    public final static String TAG = "aj";
    public final static int defaultMarkerIcon = R.drawable.misdk_default_marker;
    /**
     * addRules(..., false) fills the primary store and addRules(..., true) the secondary.
     * addRule() fills the tertiary store, which is read only through findTertiaryRule() and never
     * merged into rules.
     */
    public DisplayRuleStore primaryStore;

    public DisplayRuleStore secondaryStore;

    public DisplayRuleStore tertiaryStore;

    private DisplayRuleStore getTertiaryStore()
    {
        if ( tertiaryStore == null )
        {
            tertiaryStore = new DisplayRuleStore();
        }
        return tertiaryStore;
    }

    public final DisplayRuleStore getSecondaryStore()
    {
        if ( secondaryStore == null )
        {
            secondaryStore = new DisplayRuleStore();
        }
        return secondaryStore;
    }

    public List<LocationDisplayRule> rules;

    /**
     * A list of rules with unique names and the names as keys. This is used for obtaining specific rules.
     */
    public HashMap<String, LocationDisplayRule> rulesByName;


    /**
     * Keeps track of the lowest zoom level associated with a rule in this set.
     */
    public float minZoomLevel;

    public LocationDisplayRule defaultRule;

    /**
     * Static, so every registry instance shares this lock.
     */
    private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public LocationDisplayRule fallbackRule = null;


    /**
     * Instantiate a new LocationDisplayRule set.
     */
    public DisplayRuleRegistry()
    {
        primaryStore = new DisplayRuleStore();
        secondaryStore = null;
        tertiaryStore = null;

        rules = new ArrayList<>();

        rulesByName = new HashMap<>();

        // Stays 13 until some rule has a positive zoom-on level.
        minZoomLevel = 13;

        final String sdkDefaultDisplayRuleName = "sdk_default_displayrule";

        defaultRule = new LocationDisplayRule.Builder( sdkDefaultDisplayRuleName )
                    .setVectorDrawableIcon(defaultMarkerIcon, 20, 20)
                    .setVisible( true )
                    .setZoomLevelOn( 18.0f )
                    .setLabelZoomLevelOn(18.0f)
                    .build();

    }


    /**
     * Has primaryStore or secondaryStore changed?
     * @return true if either store has changed.
     */
    private boolean hasPendingChanges()
    {
        // Created here so that rebuildRules() can read its ruleMap, since a check always runs
        // before each rebuild.
        if ( secondaryStore == null )
        {
            secondaryStore = new DisplayRuleStore();
        }

        return ( primaryStore.changed || secondaryStore.changed );
    }

    /**
     * Returns all rules that have been added to this set.
     * @return All rules in this set.
     */
    public final List<LocationDisplayRule> getRules()
    {
        // Refreshes under the write lock. The returned list is a copy, which later rebuilds
        // do not change.
        refreshRules( true );

        lock.readLock().lock();
        try
        {
            return new ArrayList<>( rules );
        }
        finally
        {
            lock.readLock().unlock();
        }

    }

    /**
     * Finds a rule in the set with a specified name.
     * @param name Name of rule to find
     * @return Rule or null if no rule has been found with that name.
     */
    public final LocationDisplayRule getRuleByName( String name )
    {
        if ( name != null )
        {
            // Lookups are lowercased with Locale.ROOT, so rules are found only if the stores key
            // them in lowercase.
            lock.readLock().lock();
            try
            {
                return rulesByName.get( name.toLowerCase( Locale.ROOT ) );
            }
            finally
            {
                lock.readLock().unlock();
            }
        }

        return null;
    }


    public final boolean addRules( List<LocationDisplayRule> rules, boolean isHotot )
    {
        // Null or empty input returns false without touching any store.
        if ( rules == null || rules.isEmpty() )
            return false;

        boolean added = false;

        if(isHotot)
        {
            added = getSecondaryStore().addRules(rules);
        }
        else
        {
            added = primaryStore.addRules( rules );

        }

        if ( added )
        {
            refreshRules( true );
        }
        return added;
    }

    private void rebuildRules()
    {
        rules.clear();

        rulesByName.clear();

        rulesByName.putAll( primaryStore.ruleMap );
        // Added after primary, so a secondary rule replaces a primary rule with the same key. The
        // order of rules follows the HashMap, not insertion order.
        rulesByName.putAll( secondaryStore.ruleMap );

        rules.addAll( rulesByName.values() );

        // Clearing the flags makes later refreshes do nothing until a store changes again.
        primaryStore.changed = false;
        secondaryStore.changed = false;
    }

    /**
     * Finds a rule by key among the rules added with addRule().
     * @param key Key of the rule to find
     * @return Rule or null if no rule has been found with that key.
     */
    public final LocationDisplayRule findTertiaryRule( String key )
    {
        if ( key != null )
        {
            return getTertiaryStore().getRule( key );
        }

        return null;
    }

    public final boolean addRule( LocationDisplayRule rule )
    {
        if ( rule == null )
            return false;

        boolean added = getTertiaryStore().addRule( rule );
        if ( added )
        {
            refreshRules( true );
        }
        return added;
    }


    /**
     * Updates the storage of minZoomLevel
     */
    private void updateMinZoomLevel()
    {
        // Set initial zoom level to potentially highest value
        float minZoom = 22;
        boolean gotResult = false;

        // Only positive values below 22 count. For example, rules at 0, 16 and 18 give 16. If no
        // rule qualifies, the previous minZoomLevel is kept.
        for ( LocationDisplayRule r : rules )
        {
            float zoom = r.getZoomLevelOn();

            // This rule has the lowest zoom level.
            if ( zoom < minZoom && zoom > 0.0f )
            {
                minZoom = zoom;
                gotResult = true;
            }
        }

        // We got a new lowest zoom level. Store it!
        if ( gotResult )
        {
            minZoomLevel = minZoom;
        }
    }

    /**
     * Rebuild rules collections if content of secondary or primary store has changed.
     * Also sets a new minZoomLevel.
     * @param doLockWrite Whether to hold the write lock while rebuilding
     */
    public final void refreshRules( boolean doLockWrite )
    {
        // Returns early when neither the primary nor the secondary store has changed since the
        // last rebuild.
        if ( hasPendingChanges() == false)
        {
            return;
        }

        if(doLockWrite)
        {
            lock.writeLock().lock();
            try
            {
                rebuildRules();

                updateMinZoomLevel();

            }
            finally
            {
                lock.writeLock().unlock();
            }
        }
        else
        {
            rebuildRules();

            updateMinZoomLevel();
        }
    }

}
