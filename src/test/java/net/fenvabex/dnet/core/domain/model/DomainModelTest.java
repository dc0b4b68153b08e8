/*
 * Tests the entity bases through concrete dummy subclasses against the "dnet" persistence unit.
 * Each step opens a new manager after emptying the shared cache, so reads come from the database.
 * lifecycle runs persist, find, update and remove for each level and compares entities by their
 * bean properties. The other tests cover fetch-group loading and the not-blank rules.
 */
package net.fenvabex.dnet.core.domain.model;

import static org.junit.Assert.*;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.time.LocalDateTime;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.RollbackException;
import javax.validation.ConstraintViolationException;

import net.fenvabex.dnet.core.domain.model.impldummy.AbstractAuditableDummy;
import net.fenvabex.dnet.core.domain.model.impldummy.AbstractSimpleEntityDummy;
import net.fenvabex.dnet.core.domain.model.impldummy.AbstractTypeDummy;
import net.fenvabex.dnet.core.domain.model.impldummy.AbstractTypeWithCodeDummy;

import org.eclipse.persistence.jpa.JpaHelper;
import org.junit.Test;

public class DomainModelTest {

	/**
	 * One factory shared by all tests; each helper below makes its own managers from it.
	 */
	private static final EntityManagerFactory EMF = Persistence.createEntityManagerFactory("dnet");

	/** A new entity manager over an emptied shared cache; evictAll only invalidates it. */
	private static EntityManager fresh() {
		JpaHelper.getServerSession(EMF).getIdentityMapAccessor().initializeAllIdentityMaps();
		return EMF.createEntityManager();
	}

	/**
	 * Begins, runs and commits on a fresh manager; an exception from the work or from commit
	 * reaches the caller, which the blank-value test relies on.
	 */
	private static void inTx(Consumer<EntityManager> work) {
		EntityManager em = fresh();
		em.getTransaction().begin();
		work.accept(em);
		em.getTransaction().commit();
	}

	/**
	 * Joins every bean property as "name=value ", including class and id, so two entities of one
	 * type with equal values give the same string.
	 */
	private static String state(Object e) throws Exception {
		String s = "";
		for (PropertyDescriptor p : Introspector.getBeanInfo(e.getClass()).getPropertyDescriptors()) {
			s += p.getName() + "=" + p.getReadMethod().invoke(e) + " ";
		}
		return s;
	}

	/**
	 * The checks are not exclusive, so a type-with-code dummy gets all of them: audit stamps, name
	 * "Euro" and code "EUR". A simple entity gets none.
	 */
	private static <T extends AbstractSimpleEntity> T filled(T e) {
		if (e instanceof AbstractAuditable a) {
			a.setCreatedAt(LocalDateTime.of(2026, 1, 2, 3, 4, 5));
			a.setCreatedBy("creator");
			a.setModifiedAt(LocalDateTime.of(2026, 2, 3, 4, 5, 6));
			a.setModifiedBy("modifier");
		}
		if (e instanceof AbstractType t) {
			t.setName("Euro");
		}
		if (e instanceof AbstractTypeWithCode c) {
			c.setCode("EUR");
		}
		return e;
	}

	/** Persists two, reads one back, changes, reads and removes it. */
	@SuppressWarnings("unchecked")
	private static <T extends AbstractSimpleEntity> void lifecycle(Supplier<T> make, Consumer<T> change)
			throws Exception {
		T e = filled(make.get());
		// A second entity checks that the generated ids differ.
		T other = filled(make.get());
		inTx(em -> {
			em.persist(e);
			em.persist(other);
		});
		Class<T> type = (Class<T>) e.getClass();
		Supplier<T> read = () -> fresh().find(type, e.getId());
		assertNotNull(e.getId());
		assertNotEquals(e.getId(), other.getId());
		assertEquals(state(e), state(read.get()));
		// The change is committed on a managed copy and repeated on the detached e, so both should
		// then read the same.
		inTx(em -> change.accept(em.find(type, e.getId())));
		change.accept(e);
		assertEquals(state(e), state(read.get()));
		inTx(em -> em.remove(em.find(type, e.getId())));
		assertNull(read.get());
	}

	@Test
	public void everyEntityIsPersistedReadChangedAndRemoved() throws Exception {
		lifecycle(AbstractSimpleEntityDummy::new, e -> {});
		lifecycle(AbstractAuditableDummy::new, e -> e.setModifiedBy("editor"));
		lifecycle(AbstractTypeDummy::new, e -> e.setName("Euro area"));
		lifecycle(AbstractTypeWithCodeDummy::new, e -> e.setCode("EU"));
	}

	@Test
	public void attributeLeftOutByFetchGroupLoadsOnAccess() {
		AbstractTypeWithCodeDummy e = filled(new AbstractTypeWithCodeDummy());
		inTx(em -> em.persist(e));
		// The fetch-group hint loads only id, so code stays out until getCode triggers its load.
		AbstractTypeWithCodeDummy partial = fresh()
				.createQuery("select t from AbstractTypeWithCodeDummy t where t.id = :id", AbstractTypeWithCodeDummy.class)
				.setParameter("id", e.getId()).setHint("eclipselink.fetch-group.attribute", "id").getSingleResult();
		assertFalse(partial._persistence_isAttributeFetched("code"));
		assertEquals("EUR", partial.getCode());
	}

	@Test
	public void blankNameOrCodeIsRefusedOnPersistAndUpdate() {
		assertThrows(ConstraintViolationException.class, () -> inTx(em -> em.persist(new AbstractTypeDummy())));
		AbstractTypeWithCodeDummy e = filled(new AbstractTypeWithCodeDummy());
		inTx(em -> em.persist(e));
		// A whitespace-only code passes find but fails validation at commit, where it arrives
		// wrapped in RollbackException.
		RollbackException refused = assertThrows(RollbackException.class,
				() -> inTx(em -> em.find(AbstractTypeWithCodeDummy.class, e.getId()).setCode(" ")));
		assertTrue(refused.getCause() instanceof ConstraintViolationException);
	}

}
