/*
 * Holds the per-instance state EclipseLink keeps on a woven entity: the change listener, fetch
 * group, session, primary key and cache key. All of it is transient, so none of it is serialized.
 * The subclasses route field access through _persistence_checkFetched and
 * _persistence_propertyChange, which use this state to load attributes a fetch group skipped and
 * to report changed values. The name-keyed _persistence_get and _persistence_set here end the
 * subclass chains.
 */
package net.fenvabex.dnet.core.domain.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Objects;

import javax.persistence.MappedSuperclass;

import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;

/**
 * Root of the domain entities in EclipseLink's woven form; each entity holds its own id.
 */
@MappedSuperclass
public abstract class AbstractSimpleEntity implements Serializable, Cloneable, PersistenceWeaved, PersistenceEntity,
		PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, ChangeTracker,
		PersistenceWeavedChangeTracking {

	private static final long serialVersionUID = 1L;

	protected transient PropertyChangeListener _persistence_listener;
	protected transient FetchGroup _persistence_fetchGroup;
	protected transient boolean _persistence_shouldRefreshFetchGroup;
	protected transient Session _persistence_session;
	protected transient Object _persistence_primaryKey;
	protected transient CacheKey _persistence_cacheKey;

	/**
	 * The entity's own id, kept apart from _persistence_primaryKey, which only _persistence_setId
	 * fills in.
	 */
	public abstract Long getId();

	public abstract void setId(Long id);

	/**
	 * Copies the object with Object.clone, then strips its session-bound links. Object.clone
	 * throws CloneNotSupportedException only for a class that does not implement Cloneable.
	 */
	public Object _persistence_shallow_clone() {
		try {
			return ((AbstractSimpleEntity) clone())._persistence_post_clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Clears the listener, fetch group, session and primary key on the copy, so its changes are
	 * not reported through the original's listener; the cache key and refresh flag stay as copied.
	 */
	public Object _persistence_post_clone() {
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		return this;
	}

	/**
	 * Base of the name-keyed chain: a name that no subclass recognises reads as null and is
	 * ignored on set.
	 */
	public Object _persistence_get(String name) {
		return null;
	}

	public void _persistence_set(String name, Object value) {
	}

	public Object _persistence_getId() {
		return _persistence_primaryKey;
	}

	public void _persistence_setId(Object id) {
		_persistence_primaryKey = id;
	}

	public CacheKey _persistence_getCacheKey() {
		return _persistence_cacheKey;
	}

	public void _persistence_setCacheKey(CacheKey cacheKey) {
		_persistence_cacheKey = cacheKey;
	}

	public FetchGroup _persistence_getFetchGroup() {
		return _persistence_fetchGroup;
	}

	public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
		_persistence_fetchGroup = fetchGroup;
	}

	/**
	 * No fetch group means the whole object was loaded, so every attribute counts as fetched;
	 * otherwise the group decides.
	 */
	public boolean _persistence_isAttributeFetched(String attribute) {
		return _persistence_fetchGroup == null || _persistence_fetchGroup.containsAttributeInternal(attribute);
	}

	public void _persistence_resetFetchGroup() {
	}

	public boolean _persistence_shouldRefreshFetchGroup() {
		return _persistence_shouldRefreshFetchGroup;
	}

	public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
		_persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
	}

	public Session _persistence_getSession() {
		return _persistence_session;
	}

	public void _persistence_setSession(Session session) {
		_persistence_session = session;
	}

	public PropertyChangeListener _persistence_getPropertyChangeListener() {
		return _persistence_listener;
	}

	public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
		_persistence_listener = listener;
	}

	/**
	 * Hands an attribute that the fetch group left out to EclipseLink before it is read, so the
	 * getter returns the stored value rather than the unloaded field.
	 */
	public void _persistence_checkFetched(String attribute) {
		if (!_persistence_isAttributeFetched(attribute)) {
			EntityManagerImpl.processUnfetchedAttribute(this, attribute);
		}
	}

	/**
	 * Same check for writes, so a set on an unfetched attribute goes through EclipseLink first.
	 */
	public void _persistence_checkFetchedForSet(String attribute) {
		if (!_persistence_isAttributeFetched(attribute)) {
			EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
		}
	}

	/**
	 * Fires only when a listener is attached and the value changes by Objects.equals, which also
	 * treats two nulls as equal. For example, setting name to "Euro" when it is already "Euro"
	 * sends no event.
	 */
	public void _persistence_propertyChange(String name, Object oldValue, Object newValue) {
		if (_persistence_listener != null && !Objects.equals(oldValue, newValue)) {
			_persistence_listener.propertyChange(new PropertyChangeEvent(this, name, oldValue, newValue));
		}
	}

}
