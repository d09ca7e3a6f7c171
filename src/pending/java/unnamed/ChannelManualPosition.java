package unnamed;

/**
 * Value object; equals and hashCode use all six fields and must change together.
 */
public final class ChannelManualPosition
{
	public final long id;
	public final long channelId;
	public final ChannelListType type;
	public final long playlistId;
	public final String groupName;
	public final int position;

	public final String getGroupName()
	{
		return this.groupName;
	}

	/**
	 * Fields are compared in declaration order, and the first mismatch returns false.
	 */
	public boolean equals(Object other)
	{
		if(this != other)
		{
			if(other instanceof ChannelManualPosition)
			{
				ChannelManualPosition that = (ChannelManualPosition)other;
				boolean same;
				if(this.id == that.id)
				{
					same = true;
				}
				else
				{
					same = false;
				}

				if(same)
				{
					if(this.channelId == that.channelId)
					{
						same = true;
					}
					else
					{
						same = false;
					}

					if(same && Intrinsics.areEqual(this.type, that.type))
					{
						if(this.playlistId == that.playlistId)
						{
							same = true;
						}
						else
						{
							same = false;
						}

						if(same && Intrinsics.areEqual((Object)this.groupName, (Object)that.groupName))
						{
							if(this.position == that.position)
							{
								same = true;
							}
							else
							{
								same = false;
							}

							if(same) return true;
						}
					}
				}
			}

			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Standard 31-multiplier hash in field order, with overflow wrapping. With id=1 and all others
	 * 0 or null, the hash is 31^5 = 28629151.
	 */
	public int hashCode()
	{
		int hash = Long.hashCode(this.id);
		int result = (hash * 31 + Long.hashCode(this.channelId)) * 31;
		ChannelListType listType = this.type;
		// A null type or groupName contributes 0 rather than throwing.
		int part = listType != null ? listType.hashCode() : 0;
		result = ((result + part) * 31 + Long.hashCode(this.playlistId)) * 31;
		String name = this.groupName;
		part = (result + (name != null ? name.hashCode() : 0)) * 31;
		hash = Integer.hashCode(this.position);
		return part + hash;
	}

	public String toString()
	{
		StringBuilder builder = (new StringBuilder()).append("ChannelManualPosition(id=").append(this.id).append(", channelId=").append(this.channelId).append(", type=").append(this.type).append(", playlistId=").append(this.playlistId).append(", groupName=").append(this.groupName).append(", position=").append(this.position).append(")");
		return builder.toString();
	}

	public ChannelManualPosition(long id, long channelId, ChannelListType type, long playlistId, String groupName, int position)
	{
		super();
		this.id = id;
		this.channelId = channelId;
		this.type = type;
		this.playlistId = playlistId;
		this.groupName = groupName;
		this.position = position;
	}
}
