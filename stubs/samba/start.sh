#!/bin/bash
# Test helper (not app code): starts Debian's smbd on 127.0.0.1:445 with one share, "rec", kept in
# DIR/share and open to the user USER with PASSWORD (its own passdb in DIR). Prints smbd's pid.
# Usage: start.sh DIR USER PASSWORD
set -euo pipefail
dir=$1 user=$2 password=$3
mkdir -p "$dir/share" "$dir/private" "$dir/lock" "$dir/state" "$dir/cache" "$dir/log"
id "$user" >/dev/null 2>&1 || useradd -M -s /usr/sbin/nologin "$user"
chown "$user" "$dir/share"
cat > "$dir/smb.conf" <<CONF
[global]
  interfaces = 127.0.0.1
  bind interfaces only = yes
  smb ports = 445
  server role = standalone server
  passdb backend = tdbsam:$dir/private/passdb.tdb
  private dir = $dir/private
  lock directory = $dir/lock
  state directory = $dir/state
  cache directory = $dir/cache
  pid directory = $dir
  log file = $dir/log/smbd.log
  disable spoolss = yes
  load printers = no
[rec]
  path = $dir/share
  read only = no
  valid users = $user
  # the temporary folder may be closed to that user: files are kept as the one who started smbd
  force user = $(id -un)
CONF
printf '%s\n%s\n' "$password" "$password" | smbpasswd -c "$dir/smb.conf" -s -a "$user" >/dev/null
smbd -D -s "$dir/smb.conf"
for _ in $(seq 100); do
  if [ -s "$dir/smbd.pid" ] && (exec 3<>/dev/tcp/127.0.0.1/445) 2>/dev/null; then
    cat "$dir/smbd.pid"
    exit 0
  fi
  sleep 0.1
done
echo "smbd did not start; its log:" >&2
cat "$dir/log/smbd.log"* >&2 || true
exit 1
