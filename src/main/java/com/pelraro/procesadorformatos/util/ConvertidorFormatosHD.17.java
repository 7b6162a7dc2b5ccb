package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.util.mapeador.xml.ErrorXML;
import com.pelraro.procesadorformatos.util.mapeador.xml.Errores;
import com.pelraro.procesadorformatos.vo.BioStatusVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.PreguntasVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import com.thoughtworks.xstream.XStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Converts the comma-separated request format into a SuperArrayVO. Each field is validated by its
 * position and collected into the header, the request and question VOs.
 */
public class ConvertidorFormatosHD {
  private Mapeador mapper;
  private ErrorVO errorVO;
  private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");

  /**
   * Parses a comma-separated request line, validating each field by its position.
   * When a field is invalid, the error XML is attached to the result.
   */
  public SuperArrayVO desentramaCSV(String cadena) {
    SuperArrayVO superArrayVO = new SuperArrayVO();
    // String.split drops trailing empty strings, so fields left empty at the end of the line never
    // reach their case and add no "required" message. Any field past index 37 is ignored, and a
    // comma inside a value shifts every later field by one position.
    String [] arr = cadena.split(",");
    EncabezadoVO encabezadoVO = superArrayVO.getEncabezadoVO();
    SolicitudVO solicitudVO = superArrayVO.getSolicitudVO(0);
    PreguntasVO[] preguntasVO = superArrayVO.getPreguntasVO();
    // Validation does not stop at the first bad field. Every message is collected in al, and error
    // only decides whether the error XML is built.
    boolean error = false;
    ArrayList<String> al = new ArrayList<String>();
    boolean del = false;
    boolean ciu = false;
    boolean tdc = false;
    boolean dig4 = false;
    String cp = null;
    String edo = null;
    String cpEmp = null;
    String edoEmp = null;
    for (int i = 0; i < arr.length; i++) {
      String aux = arr[i];
      switch(i)
      {
        case 0:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 10)
              encabezadoVO.setClaveOtorganteXML(aux);
            else
            {
              al.add("La longitud del numero de otorgante no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El numero de otorgante es requerido");
            error = true;
          }
          break;
        case 1:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 12)
            {
              encabezadoVO.setClaveUsuario(aux);
              solicitudVO.setUsuario(aux);
            }
            else
            {
              al.add("La longitud del nombre de usuario no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El nombre de usuario es requerido");
            error = true;
          }
          break;
        case 2:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 16)
              encabezadoVO.setContrasenna(aux);
            else
            {
              al.add("La longitud del password no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El password es requerido");
            error = true;
          }
          break;
        case 3:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 25)
              encabezadoVO.setNumeroReferencia(aux);
            else
            {
              al.add("La longitud del folio de la consulta del otorgante no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El folio de la consulta del otorgante es un campo requerido");
            error = true;
          }
          break;
        case 4:
          if(aux != null && aux.length() > 0)
          {
            // A strict less-than bound means the value may be at most one character shorter. Here
            // up to 4 characters are accepted, so "ABCD" passes and "ABCDE" fails.
            if(aux.length() < 5)
              encabezadoVO.setTipoProducto(aux);
            else
            {
              al.add("La longitud del tipo de producto no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El tipo de producto es un campo requerido");
            error = true;
          }
          break;
        case 5:
          if(aux != null && aux.length() > 0)
          {
            // Only a single character is accepted here.
            if(aux.length() < 2)
              encabezadoVO.setCveTipoCredito(aux);
            else
            {
              al.add("La longitud del tipo de cuenta no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El tipo de cuenta es un campo requerido");
            error = true;
          }
          break;
        case 6:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 3)
              encabezadoVO.setCveUnidadMonetaria(aux);
            else
            {
              al.add("La longitud de la clave unidad monetaria no es valida");
              error = true;
            }
          }
          else
          {
            al.add("La clave unidad monetaria es un campo requerido");
            error = true;
          }
          break;
        case 7:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 10)
              encabezadoVO.setImporteContrato(aux);
            else
            {
              al.add("La longitud del importe del contrato no es valida");
              error = true;
            }
          }
          break;
        case 8:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 25)
              encabezadoVO.setNumeroFirma(aux);
            else
            {
              al.add("La longitud del numero de firma no es valida");
              error = true;
            }
          }
          break;
        case 9:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 30)
              solicitudVO.setApellPaterno(aux);
            else
            {
              al.add("La longitud del apellido paterno no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El apellido paterno es un campo requerido");
            error = true;
          }
          break;
        case 10:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 30)
              solicitudVO.setApellMaterno(aux);
            else
            {
              al.add("La longitud del apellido materno no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El apellido materno es un campo requerido");
            error = true;
          }
          break;
        case 11:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 50)
              solicitudVO.setPrimerNombre(aux);
            else
            {
              al.add("La longitud de los nombres no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El o los nombres es un campo requerido");
            error = true;
          }
          break;
        case 12:
          if(aux != null)
          {
            // The birth date must be exactly 10 characters. A value of that length that still
            // fails to parse is logged and reported as a format error instead of being thrown.
            if(aux.length() == 10)
            {
              try
              {
                Date fecha = Util.dConvierteFecha(aux);
                solicitudVO.setFechaNac(fecha);
              }
              catch(Exception efn)
              {
                logger.debug("ConvertidorFormatosHD::desentramaCSV::getFechaNacimiento::efn:: "+efn);
                al.add("Formato de fecha no valido para fecha de nacimiento");
                error = true;
              }
            }
            else
            {
              al.add("La longitud de la fecha no es valida");
              error = true;
            }
          }
          break;
        case 13:
          if(aux != null)
          {
            if(aux.length() >= 0 && aux.length() <= 13)
              solicitudVO.setRfc(aux);
            else
            {
              al.add("La longitud del RFC no es valida");
              error = true;
            }
          }
          break;
        case 14:
          if(aux != null)
          {
            if(aux.length() >= 0 && aux.length() <= 18)
              solicitudVO.setCurp(aux);
            else
            {
              al.add("La longitud de la CURP no es valida");
              error = true;
            }
          }
          break;
        case 15:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 80)
              solicitudVO.setDireccion(aux);
            else
            {
              al.add("La longitud de la direccion no es valida");
              error = true;
            }
          }
          else
          {
            al.add("La direccion es un campo requerido");
            error = true;
          }
          break;
        case 16:
          if(aux != null)
          {
            if(aux.length() >= 0 && aux.length() <= 65)
              solicitudVO.setColonia(aux);
            else
            {
              al.add("La longitud de la colonia/poblacion no es valida");
              error = true;
            }
          }
          break;
        case 17:
          if(aux != null)
          {
            if(aux.length() >= 0 && aux.length() <= 65)
              solicitudVO.setDelegMunic(aux);
            else
            {
              al.add("La longitud de la delegacion/municipio no es valida");
              del = true;
              error = true;
            }
          }
          break;
        case 18:
          if(aux != null)
          {
            if(aux.length() >= 0 && aux.length() <= 65)
              solicitudVO.setCiudad(aux);
            else
            {
              al.add("La longitud de la ciudad no es valida");
              error = true;
            }
          }
          break;
        case 19:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 4)
            {
              // edo is captured before the state is validated, so an unknown state code still
              // reaches the postal code check at field 20 and appears in its message.
              edo = aux;
              if(analizeEstado(edo))
              {
                solicitudVO.setEstado(edo);
              }
              else
              {
                al.add("El estado "+edo+" no es valido en direccion");
                error = true;
              }
            }
            else
            {
              al.add("La longitud del estado no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El estado es un campo requerido");
            error = true;
          }
          break;
        case 20:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 4)
            {
              cp = aux;
              solicitudVO.setCodigo(cp);
            // This check relies on field 19 being processed before field 20, because it uses the
            // edo value captured there. If field 19 was empty, edo is still null when it is passed
            // here.
            if( !analizeCodigoPostal( cp, edo ) )
            {
              al.add("El codigo postal no pertenece al Estado " + edo);
              error = true;
            }
            }
            else
            {
              al.add("La longitud del CP no es valida");
              error = true;
            }
          }
          else
          {
            al.add("El CP es un campo requerido");
            error = true;
          }
          break;
        case 21:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 11)
              solicitudVO.setNumTelefono(aux);
            else
            {
              al.add("La longitud del telefono no es valida");
              error = true;
            }
          }
          break;
        case 22:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 40)
              solicitudVO.setNombreEmpresa(aux);
            else
            {
              al.add("La longitud del nombre de la empresa no es valida");
              error = true;
            }
          }
          break;
        case 23:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 80)
              solicitudVO.setDireccionEmp(aux);
            else
            {
              al.add("La longitud de la direccion del empleo no es valida");
              error = true;
            }
          }
          break;
        case 24:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 65)
              solicitudVO.setColoniaEmp(aux);
            else
            {
              al.add("La longitud de la colonia o poblacion del empleo no es valida");
              error = true;
            }
          }
          break;
        case 25:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 65)
              solicitudVO.setDelegMunicEmp(aux);
            else
            {
              al.add("La longitud de la delegacion o municipio del empleo no es valida");
              error = true;
            }
          }
          break;
        case 26:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 65)
              solicitudVO.setCiudadEmp(aux);
            else
            {
              al.add("La longitud de la ciudad del empleo no es valida");
              error = true;
            }
          }
          break;
        case 27:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 4)
            {
              edoEmp = aux;
              if(analizeEstado(edoEmp))
              {
                solicitudVO.setEstadoEmp(edoEmp);
              }
              else
              {
                al.add("El estado "+edoEmp+" no es valido en empleo");
                error = true;
              }
            }
            else
            {
              al.add("La longitud del estado del empleo no es valida");
              error = true;
            }
          }
          break;
        case 28:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 0 && aux.length() <= 4)
            {
              // Like field 20, this uses edoEmp from field 27. If field 27 was empty, edoEmp is
              // still null here.
              cpEmp = aux;
              solicitudVO.setCodigoEmp(cpEmp);
            if( !analizeCodigoPostal( cpEmp, edoEmp ) )
              {
              al.add("El codigo postal del empleo no pertenece al Estado " + edoEmp);
              error = true;
              }
            }
            else
            {
              al.add("La longitud del codigo postal del empleo no es valida");
              error = true;
            }
          }
          break;
        case 29:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 10)
              solicitudVO.setNumTelefonoEmp(aux);
            else
            {
              al.add("La longitud del telefono del empleo no es valida");
              error = true;
            }
          }
          break;
        case 30:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 9)
              solicitudVO.setSalarioMens(aux);
            else
            {
              al.add("La longitud del salario mensual no es valida");
              error = true;
            }
          }
          break;
        case 31:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() >= 2)
            {
              al.add("La longitud de la frecuencia de pago no es valida");
              error = true;
            }
          }
          break;
        case 32:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 10)
            {
              Date fecha = Util.dConvierteFechaddmmyyyy(aux);
              solicitudVO.setFechaContratacion(fecha);
            }
            else
            {
              al.add("La longitud de la fecha de contratacion no es valida");
              error = true;
            }
          }
          break;
        case 33:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() <= 10)
              solicitudVO.setNumSolicitud(aux);
            else
            {
              al.add("La longitud del numero de solicitud no es valida");
              error = true;
            }
          }
          break;
        case 34:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 2)
            {
              // Any single character other than "V" or "F" is stored as "F". For example, "S"
              // becomes "F" and the answer is treated as no card.
              if (!aux.equals("V") && !aux.equals("F")) aux = "F";
              solicitudVO.setCuentaConTDC(aux);
              // This writes into preguntasVO[0] to [2] without a length check, so getPreguntasVO
              // must return at least three elements.
              preguntasVO[0].setVfPregunta(aux);
              preguntasVO[0].setIdPregunta(1);
              // A "V" answer makes field 35 mandatory, and that rule is enforced after the loop.
              if(aux.equals("V"))
                tdc = true;
            }
            else
            {
              al.add("La longitud de tiene tarjeta de credito no es valida");
              error = true;
            }
          }
          break;
        case 35:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 5)
            {
              preguntasVO[0].setReferencia(aux);
              solicitudVO.setCuatroDigitos(aux);
              // This marks that the last four digits were supplied, so a "V" in field 34 passes
              // the check after the loop.
              dig4 = true;
            }
            else
            {
              al.add("La longitud de los ultimos 4 digitos no es valida");
              error = true;
            }
          }
          break;
        case 36:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 2)
            {
              if (!aux.equals("V") && !aux.equals("F")) aux = "F";
              solicitudVO.setCreditoHipotecario(aux);
              preguntasVO[1].setVfPregunta(aux);
              preguntasVO[1].setIdPregunta(2);
            }
            else
            {
              al.add("La longitud de tiene credito hipotecario no es valida");
              error = true;
            }
          }
          break;
        case 37:
          if(aux != null && aux.length() > 0)
          {
            if(aux.length() < 2)
            {
              if (!aux.equals("V") && !aux.equals("F")) aux = "F";
              solicitudVO.setCreditoAutomotriz(aux);
              preguntasVO[2].setVfPregunta(aux);
              preguntasVO[2].setIdPregunta(3);
            }
            else
            {
              al.add("La longitud de tiene credito hipotecario no es valida");
              error = true;
            }
          }
          break;
      }
    }
    if( !del && !ciu )
    {
      al.add("Si no se proporciona delegacion/municipio la ciudad es requerida");
      ciu = true;
      error = true;
    }
    if( !ciu && !del )
    {
      al.add("Si no proporciona ciudad la delegacion/municipio es requerida");
      error = true;
    }
    // Cross-field rules run only after every field has been read, because field 35 comes after
    // field 34.
    if(tdc && !dig4)
    {
      al.add("Si tiene tarjeta de credito los ultimos 4 digitos son requeridos");
      error = true;
    }
    // The VOs are written back after the loop so the returned object holds everything that passed,
    // including when errors were found.
    superArrayVO.setEncabezadoVO(encabezadoVO);
    superArrayVO.setSolicitudVO(solicitudVO, 0);
    superArrayVO.setPreguntasVO(preguntasVO);

    // The error XML and the message list are attached only when at least one check failed.
    // Otherwise getXmlError is left as SuperArrayVO provides it.
    if(error)
    {
        XStream xStream = new XStream();
        ErrorXML errorXML = new ErrorXML();
        // Missing header values become empty buffers, so the error XML always carries these
        // elements even when the field itself was the one rejected.
        if (superArrayVO.getEncabezadoVO().getClaveOtorganteXML() != null) errorXML.setClaveOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getClaveOtorganteXML())); else errorXML.setClaveOtorgante(new StringBuffer());
        if (superArrayVO.getEncabezadoVO().getNumeroReferencia() != null) errorXML.setFolioConsultaOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getNumeroReferencia())); else errorXML.setFolioConsultaOtorgante(new StringBuffer());
        if (superArrayVO.getEncabezadoVO().getTipoProducto() != null) errorXML.setProductoRequerido(new StringBuffer(superArrayVO.getEncabezadoVO().getTipoProducto())); else errorXML.setProductoRequerido(new StringBuffer());
        Errores ers = new Errores();
        ers.setDescripcionError(al);
        errorXML.setErrores(ers);
        // The annotations must be registered before toXML so the aliases declared on Errores and
        // ErrorXML are used in the output.
        xStream.processAnnotations(Errores.class);
        xStream.processAnnotations(ErrorXML.class);
        StringBuffer errXML = new StringBuffer();
        // XStream.toXML writes no XML declaration, so one is prepended here with the ISO-8859-1
        // encoding.
        errXML.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>\n");
        errXML.append(xStream.toXML(errorXML));
        superArrayVO.setXmlError(errXML);
        superArrayVO.setErrorXML(true);
        superArrayVO.setAl(al);
    }
    return superArrayVO;
  }


    /**
     * Returns the current date and time moved back by anios years. For example, 18 gives the same
     * day and time 18 years ago, and a negative value moves forward. Calendar.add clamps an
     * invalid day, so Feb 29 becomes Feb 28.
     */
    public Date obtieneFecha(int anios)
    {
        Calendar fechaValor = Calendar.getInstance();
        fechaValor.add(Calendar.YEAR, anios * -1);
        return fechaValor.getTime();
    }

    /**
     * Drops the references held by this instance. Later use of mapper or errorVO through this
     * object will see null.
     */
    public void close()
    {
        mapper = null;
        errorVO = null;
    }
	/**
	 * Analyze the state code.
	 * @param edocve State code.
	 * @return <i>true</i> If the state is correct, otherwise <i>false</i>.
	 */
	protected boolean analizeEstado(String edocve)
	{
		// The code is trimmed before comparison, so " DF " is accepted. Matching is
		// case-sensitive, so "df" is rejected. A null argument would throw here, but both callers
		// only pass non-empty values.
		String _estado = edocve.trim();
		boolean valid = false;

		// Only these exact codes are valid, and each is at most 4 characters, which matches the
		// length check done by the callers.
		if (_estado.equals("AGS"))  valid = true;
		else if (_estado.equals("BC"))   valid = true;
		else if (_estado.equals("BCS"))  valid = true;
		else if (_estado.equals("CAMP")) valid = true;
		else if (_estado.equals("COAH")) valid = true;
		else if (_estado.equals("COL"))  valid = true;
		else if (_estado.equals("CHIS")) valid = true;
		else if (_estado.equals("CHIH")) valid = true;
		else if (_estado.equals("DF"))   valid = true;
		else if (_estado.equals("DGO"))  valid = true;
		else if (_estado.equals("GTO"))  valid = true;
		else if (_estado.equals("GRO"))  valid = true;
		else if (_estado.equals("HGO"))  valid = true;
		else if (_estado.equals("JAL"))  valid = true;
		else if (_estado.equals("MEX"))  valid = true;
		else if (_estado.equals("MICH")) valid = true;
		else if (_estado.equals("MOR"))  valid = true;
		else if (_estado.equals("NAY"))  valid = true;
		else if (_estado.equals("NL"))   valid = true;
		else if (_estado.equals("OAX"))  valid = true;
		else if (_estado.equals("PUE"))  valid = true;
		else if (_estado.equals("QRO"))  valid = true;
		else if (_estado.equals("QROO"))  valid = true;
		else if (_estado.equals("SLP"))  valid = true;
		else if (_estado.equals("SIN"))  valid = true;
		else if (_estado.equals("SON"))  valid = true;
		else if (_estado.equals("TAB"))  valid = true;
		else if (_estado.equals("TAMP")) valid = true;
		else if (_estado.equals("TLAX")) valid = true;
		else if (_estado.equals("VER"))  valid = true;
		else if (_estado.equals("YUC"))  valid = true;
		else if (_estado.equals("ZAC"))  valid = true;
		else valid = false;
		return valid;
	}

    public StringBuffer xmlBioResultado(BioStatusVO bioStatusVO)
    {
        StringBuffer sb = new StringBuffer();
        // The declaration and the Respuesta root are appended before the try. On success the
        // result ends after BioResultado without a closing Respuesta tag.
        sb.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>");
        sb.append("<Respuesta xmlns:xsi=\"http://w3.org/2001/XMLShema-instance\" " + "xsi:noNamespaceSchemaLocation=\"/Respuesta.xsd\">");
        // A null bioStatusVO makes the getters throw. That exception is caught and yields an empty
        // buffer.
        try {
                sb.append("<BioResultado>");
                sb.append("<BioResultNum>").append(bioStatusVO.getResultNum()).append("</BioResultNum>");
                sb.append("<BioResultDesc>").append(bioStatusVO.getResultDesc()).append("</BioResultDesc>");
                sb.append("</BioResultado>");
        } catch (Exception e) {
                logger.error(new Date().toString() + "ConvertidorFormatosHD::xmlCuenta::e::" + e.toString());
                // On failure the whole document is discarded and an empty buffer is returned,
                // never a partly built one.
                return new StringBuffer();
        }
        return sb;
    }

}
