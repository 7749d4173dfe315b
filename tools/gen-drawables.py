#!/usr/bin/env python3
"""Developer helper: writes a placeholder PNG into src/main/res/drawable for each R.drawable the sources read
and res/ lacks: one solid shape each (a circle for icons and markers, a rounded box for backgrounds, buttons and
labels), coloured by what the name says (error red, success green, warning amber, info blue, grey, gold,
black, white; selected/on/filled/enabled purple against the grey of unselected/off/hollow), else by a palette.
Usage: python3 tools/gen-drawables.py [source dir]"""
import os, re, sys, zlib, struct, zlib as z, hashlib
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, 'target', 'app-src')
out = os.path.join(root, 'src', 'main', 'res', 'drawable')
names = set()
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            names |= set(re.findall(r'R\.drawable\.(\w+)', open(os.path.join(d, f), errors='replace').read()))
have = set()
for d in os.listdir(os.path.join(root, 'src', 'main', 'res')):
    if d.startswith('drawable'):
        have |= {os.path.splitext(f)[0] for f in os.listdir(os.path.join(root, 'src', 'main', 'res', d))}
COLORS = [('error', (0xD9, 0x3B, 0x3B)), ('red', (0xD9, 0x3B, 0x3B)), ('cross', (0xD9, 0x3B, 0x3B)),
          ('success', (0x2E, 0x9E, 0x5B)), ('green', (0x2E, 0x9E, 0x5B)), ('check', (0x2E, 0x9E, 0x5B)),
          ('warn', (0xF2, 0xB7, 0x05)), ('gold', (0xC9, 0x9A, 0x2E)), ('info', (0x2F, 0x6F, 0xDB)),
          ('non_selected', (0x9A, 0x9A, 0xA3)), ('_off', (0x9A, 0x9A, 0xA3)), ('hollow', (0x9A, 0x9A, 0xA3)),
          ('grey', (0x9A, 0x9A, 0xA3)), ('disabled', (0xC4, 0xC4, 0xCB)), ('closed', (0x9A, 0x9A, 0xA3)),
          ('selected', (0x5B, 0x2A, 0x86)), ('_on', (0x5B, 0x2A, 0x86)), ('filled', (0x5B, 0x2A, 0x86)),
          ('enabled', (0x5B, 0x2A, 0x86)), ('open', (0x2E, 0x9E, 0x5B)), ('purple', (0x5B, 0x2A, 0x86)),
          ('black', (0x1B, 0x1B, 0x1F)), ('white', (0xFF, 0xFF, 0xFF)), ('transparent', (0x00, 0x00, 0x00)),
          ('gradient', (0x00, 0x00, 0x00)), ('overlay', (0x00, 0x00, 0x00))]
PALETTE = [(0x5B, 0x2A, 0x86), (0x2F, 0x6F, 0xDB), (0x1E, 0x6B, 0x3D), (0xA6, 0x7C, 0x00), (0x6E, 0x6E, 0x78), (0x96, 0x25, 0x25)]

def colour(name):
    for key, rgb in COLORS:
        if key in name:
            alpha = 0x66 if key in ('transparent', 'gradient', 'overlay') else 0xFF
            return rgb + (alpha,)
    return PALETTE[int(hashlib.md5(name.encode()).hexdigest(), 16) % len(PALETTE)] + (0xFF,)

def png(path, w, h, rgba, circle):
    rows = b''
    for y in range(h):
        row = b'\x00'
        for x in range(w):
            if circle:
                inside = (x - w / 2 + .5) ** 2 + (y - h / 2 + .5) ** 2 <= (w / 2) ** 2
            else:
                r = 4
                cx = min(max(x, r), w - 1 - r); cy = min(max(y, r), h - 1 - r)
                inside = (x - cx) ** 2 + (y - cy) ** 2 <= r * r
            px = rgba if inside else (0, 0, 0, 0)
            if inside and rgba[:3] == (0xFF, 0xFF, 0xFF) and (x in (0, w - 1) or y in (0, h - 1)):
                px = (0xC4, 0xC4, 0xCB, 0xFF)  # a white shape keeps a grey edge, so it shows on white
            row += bytes(px)
        rows += row
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)

os.makedirs(out, exist_ok=True)
made = 0
for n in sorted(names - have):
    box = not (n.startswith(('ic_', 'misdk_')) or 'circle' in n or 'marker' in n)
    png(os.path.join(out, n + '.png'), 48 if box else 24, 24 if box else 24, colour(n), not box)
    made += 1
print(made, 'drawables written')
