package net.fenvabex.dnet.core.domain.validation;

/**
 * Use this interface in Bean Validation constraints as validation group to
 * enforce validation before update.
 */
public interface IPreUpdateGroup {
}
