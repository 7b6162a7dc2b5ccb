ruta=logs
level=INFO
append=true
