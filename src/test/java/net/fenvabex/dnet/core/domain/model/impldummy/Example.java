/*
 * Runs a short demonstration against the "dnet" unit. It saves a currency and an audited entry,
 * renames the currency in a second transaction, then reads both back and prints them. It then
 * shows a nameless type refused by validation and lists a frame's scripts through two lambda
 * providers.
 */
package net.fenvabex.dnet.core.domain.model.impldummy;

import java.time.LocalDateTime;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.validation.ConstraintViolationException;

import net.fenvabex.dnet.core.api.ui.extjs.ExtensionScript;
import net.fenvabex.dnet.core.api.ui.extjs.IExtensionContentProviderFrame;
import net.fenvabex.dnet.core.api.ui.extjs.IExtensionProviderFrame;

/**
 * Stores, changes and reads back entities, shows a blank name refused, and prints a frame's scripts.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		EntityManager em = Persistence.createEntityManagerFactory("dnet").createEntityManager();
		AbstractTypeWithCodeDummy currency = new AbstractTypeWithCodeDummy();
		currency.setName("Euro");
		currency.setCode("EUR");
		AbstractAuditableDummy entry = new AbstractAuditableDummy();
		entry.setCreatedAt(LocalDateTime.now());
		entry.setCreatedBy("admin");
		em.getTransaction().begin();
		em.persist(currency);
		em.persist(entry);
		em.getTransaction().commit();
		// currency stays managed after the first commit, so the rename is written at the second
		// commit.
		em.getTransaction().begin();
		currency.setName("Euro area currency");
		em.getTransaction().commit();
		// clear detaches both objects, so the finds return new instances.
		em.clear();
		currency = em.find(AbstractTypeWithCodeDummy.class, currency.getId());
		entry = em.find(AbstractAuditableDummy.class, entry.getId());
		System.out.println(currency.getCode() + " " + currency.getName() + ", by " + entry.getCreatedBy() + " " + entry.getCreatedAt());
		try {
			em.persist(new AbstractTypeDummy());
		} catch (ConstraintViolationException e) {
			System.out.println("blank name refused: " + e.getConstraintViolations().iterator().next().getMessage());
		}
		// For frame "orders" this yields "orders/extension.js", printed with the content
		// "Ext.define('orders/extension.js', {});".
		IExtensionProviderFrame frames = frame -> List.of(new ExtensionScript(frame + "/extension.js"));
		IExtensionContentProviderFrame contents = name -> "Ext.define('" + name + "', {});";
		for (ExtensionScript script : frames.getFiles("orders")) {
			System.out.println(script.getLocation() + ": " + contents.getContent(script.getLocation()));
		}
	}

}
