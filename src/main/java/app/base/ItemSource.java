package app.base;

/**
 * Something that supplies list items. The item accessor itself is declared by the sub-interfaces
 * (app.contract.ItemProvider adds getItem()).
 */
public interface ItemSource {
}
