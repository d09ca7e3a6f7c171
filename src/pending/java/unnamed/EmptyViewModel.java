package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Declares no members and behaves exactly as uf42.
 */
public class EmptyViewModel extends ViewModel
{

}
