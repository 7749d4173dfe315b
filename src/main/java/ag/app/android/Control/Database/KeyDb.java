/*
 * Typed reads and writes for room-key data over the shared Database, each under a fixed prefix
 * joined with a user or guest id; getters cast getData's result to the class they pass.
 */
package ag.app.android.Control.Database;

import ag.app.android.Model.Key.DormaKaba.DormaKabaKeyChain;
import ag.app.android.Model.Key.Tesa.RukoKeyChainHealth;
import ag.app.android.Model.Key.onity.OnityKeyChainHealth;
import ag.app.android.Model.KeyChain.EndpointHealthCache;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's room-key state per lock maker, kept offline. The keys match those the key screens read
 * and write through db directly ("ONITY_KEY" and "RUKO_ENDPOINT_HEALTH" plus an id).
 */
@Singleton
public class KeyDb {
    public static final String ENDPOINT_HEALTH = "ENDPOINT_HEALTH";
    public static final String DORMA_KABA_CHAIN = "DORMA_KABA_CHAIN";
    public static final String ONITY_KEY = "ONITY_KEY";
    public static final String RUKO_ENDPOINT_HEALTH = "RUKO_ENDPOINT_HEALTH";
    /**
     * With a numeric id the key is built from the number's decimal text: user 42 gives
     * "KEY_INSTANCE_ID42".
     */
    public static final String KEY_INSTANCE_ID = "KEY_INSTANCE_ID";

    public final Database db;

    @Inject
    public KeyDb(Database db) {
        this.db = db;
    }

    public EndpointHealthCache getEndpointHealthCache(String userId) {
        return (EndpointHealthCache) db.getData(ENDPOINT_HEALTH + userId, EndpointHealthCache.class);
    }

    public void storeEndpointHealthCache(String userId, EndpointHealthCache cache) {
        db.putData(ENDPOINT_HEALTH + userId, cache);
    }

    public DormaKabaKeyChain getDormaKabaChainInfo(String userId) {
        return (DormaKabaKeyChain) db.getData(DORMA_KABA_CHAIN + userId, DormaKabaKeyChain.class);
    }

    public void storeDormaKabaChainInfo(String userId, DormaKabaKeyChain keyChain) {
        db.putData(DORMA_KABA_CHAIN + userId, keyChain);
    }

    /**
     * Onity key health is keyed by guest id, not user id, and this class has no method that reads
     * it back.
     */
    public void storeOnityKey(String guestId, OnityKeyChainHealth health) {
        db.putData(ONITY_KEY + guestId, health);
    }

    /**
     * Ruko health is read here but not stored by this class.
     */
    public RukoKeyChainHealth getRukoKeyChainHealth(String userId) {
        return (RukoKeyChainHealth) db.getData(RUKO_ENDPOINT_HEALTH + userId, RukoKeyChainHealth.class);
    }

    /** The key instance id kept for the user; 0 when none is. */
    public long getKeyInstanceId(long userId) {
        // Read as a Long and unboxed on return; the null check keeps a missing value from throwing
        // NullPointerException on unboxing.
        Long instanceId = (Long) db.getData(KEY_INSTANCE_ID + userId, Long.class);
        return instanceId != null ? instanceId : 0L;
    }
}
