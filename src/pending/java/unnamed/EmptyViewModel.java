package unnamed;

/**
 * Declares no members and behaves exactly as uf42.
 */
public class EmptyViewModel extends uf42
{

}
