package unnamed;

public final class ViewModelFactory9 implements u9a2.u620
{
	@Override
	public <T extends uf42> T ֏(Class<T> modelClass)
	{
		return (T)(new PlaylistViewModel2());
	}
}
